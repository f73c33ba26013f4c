/*
 * Shows a full-screen coupon popup that lists the user's new coupons and switches between an offer
 * state and a received state. The constructor stores the success flag, fills the list with
 * setDialogData and then wires clicks in initEvent. Later, updateData repeats the fill with a new
 * flag. The success field is the shared state: it decides which bottom area is visible and which
 * select mark goes on every coupon. Each click first logs an analytics event and then calls the
 * caller's optional listener, and the navigation buttons also dismiss the dialog and post a
 * MainTabEvent.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.api.item.CouponItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.NewCouponOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.NewCouponDialogAdapter;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewCouponDialog extends BaseDialog {
    private RecyclerView rvCoupon;
    private NewCouponDialogAdapter adapter;
    private TextView titleView;
    private TextView collectCoupon;
    private TextView goShop;
    private TextView checkCoupon;
    private LinearLayout llReceiveSuccess;
    private ImageView couponClose;
    /**
     * Read by setDialogData on every fill; setSuccess alone changes no view until the next
     * setDialogData or updateData call.
     */
    private boolean success = false;
    private BigDecimal totalDiscountAmount;

    public NewCouponDialog(Activity activity, NewCouponOutput output, Boolean success) {
        super(activity, Gravity.CENTER);
        setFullScreen();
        // success is unboxed into the primitive field, so passing a null Boolean throws here.
        this.success = success;
        // setDialogData and initEvent both dereference the views and adapter assigned in initView,
        // so these lines rely on initView having run inside super.
        setDialogData(output);
        initEvent();
    }

    private void initEvent() {
        collectCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.EVENT_COLLECT_NC_COUPON, new HashMap<>());
                if (collectCouponListener != null) {
                    collectCouponListener.onClick(view);
                }
            }
        });

        goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.EVENT_NC_COUPON_SHOW_NOW, new HashMap<>());
                if (goShopListener != null) {
                    goShopListener.onClick(view);
                }
                // The caller's listener runs before dismiss, and the tab event with index 0 is
                // posted last, after the dialog is closed.
                dismiss();
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_TAB_SELECT, 0));
            }
        });

        checkCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.EVENT_NC_COUPON_CHECK, new HashMap<>());
                if (checkCouponListener != null) {
                    checkCouponListener.onClick(view);
                }
                dismiss();
                // Opens the coupon screen through ActivityManager and then selects tab index 3 on
                // the main screen.
                ActivityManager.mineCoupon();
                EventBus.getDefault().post(new MainTabEvent(MainTabEvent.MAIN_TAB_SELECT, 3));
            }
        });

        couponClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only logs and dismisses; no caller listener is involved.
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.EVENT_ABANDON_NC_COUPON, new HashMap<>());
                dismiss();
            }
        });

        // Tapping any coupon row acts like the collect button: same analytics event and same
        // collectCouponListener, but the listener receives the row's view rather than the button.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyseManager.getInstance().analyse(context, AnalyseEventEnums.EVENT_COLLECT_NC_COUPON, new HashMap<>());
                if (collectCouponListener != null) {
                    collectCouponListener.onClick(view);
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_home_coupon;
    }

    @Override
    public void initView(View view) {
        rvCoupon = view.findViewById(R.id.rv_coupon);
        titleView = view.findViewById(R.id.tv_coupon_title);
        collectCoupon = view.findViewById(R.id.tv_collect_coupon);
        goShop = view.findViewById(R.id.tv_go_shop);
        checkCoupon = view.findViewById(R.id.tv_check_coupon);
        llReceiveSuccess = view.findViewById(R.id.ll_receive_success);
        couponClose = view.findViewById(R.id.iv_coupon_close);

        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; setDialogData fills it through replaceData.
        adapter = new NewCouponDialogAdapter(new ArrayList());
        rvCoupon.setAdapter(adapter);
    }

    private View.OnClickListener checkCouponListener;

    public void setCheckCouponListener(View.OnClickListener checkCouponListener) {
        this.checkCouponListener = checkCouponListener;
    }

    private View.OnClickListener collectCouponListener;

    public void setCollectCouponListener(View.OnClickListener collectCouponListener) {
        this.collectCouponListener = collectCouponListener;
    }

    public void setDialogData(NewCouponOutput output) {
        // A null output leaves the views and list exactly as the previous fill left them.
        if (output == null) return;
        // In the received state the success block replaces the collect button; otherwise the
        // button reads COLLECT followed by the amount still to be collected, as formatted by
        // PayUtils.getPrice.
        if (success) {
            llReceiveSuccess.setVisibility(View.VISIBLE);
            collectCoupon.setVisibility(View.GONE);
        } else {
            collectCoupon.setVisibility(View.VISIBLE);
            llReceiveSuccess.setVisibility(View.GONE);
            collectCoupon.setText(String.format("COLLECT %s", PayUtils.getPrice(output.getCanReceiverTotalDiscountAmount())));
        }
        titleView.setText(output.getIndexPrompt());
        List<MultiItem<CouponOutput>> list = new ArrayList<>();
        List<CouponOutput> couponUserNewVOList = output.getCouponUserNewVOList();
        if (CollectionUtils.isNotEmpty(couponUserNewVOList)) {
            for (CouponOutput couponOutput : couponUserNewVOList) {
                MultiItem<CouponOutput> multiItem = new CouponItem<>(CouponItem.COUPON_ITEM);
                // Each coupon's select flag is overwritten to match success, which changes the
                // CouponOutput objects inside the caller's output: true in the received state,
                // false in the offer state.
                if (success) {
                    couponOutput.setSelect(true);
                } else {
                    couponOutput.setSelect(false);
                }
                multiItem.setData(couponOutput);
                list.add(multiItem);
            }
        }
        // replaceData swaps in the whole new list, so an empty or missing coupon list clears the
        // rows shown before.
        adapter.replaceData(list);
    }

    private View.OnClickListener goShopListener;

    public void setGoShopListener(View.OnClickListener goShopListener) {
        this.goShopListener = goShopListener;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Like the constructor, this unboxes success, and it must be stored before setDialogData
     * because the fill reads the field.
     */
    public void updateData(NewCouponOutput output, Boolean success) {
        this.success = success;
        setDialogData(output);
    }
}
