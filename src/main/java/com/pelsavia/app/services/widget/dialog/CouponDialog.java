/*
 * Shows a bottom-anchored, full-width list of coupons for one goods item, with received coupons
 * grouped ahead of those still open to receive. The constructor stores the data, registers with
 * EventBus and builds the rows through disposeCoupon. couponList queries the server again by goods
 * id, rebuilds the rows and passes the new data to the get-coupon callback. The adapter's
 * get-coupon signal and the login event both trigger that refresh. A selection goes to the
 * caller's callback and then dismisses the dialog, which also unregisters it from EventBus.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.item.CouponItem;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.ListCouponOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.GetCouponCallback;
import com.pelsavia.app.services.callback.SelectCouponCallback;
import com.pelsavia.app.services.ui.adapter.CouponDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponDialog extends BaseDialog {

    private RecyclerView recyclerView;
    /**
     * Current coupon data. Each successful refresh replaces it, and its goods id is the key that
     * couponList queries with.
     */
    private ListCouponOutput couponOutput;
    private CouponDialogAdapter dialogAdapter;
    private GetCouponCallback getCouponCallback;

    public CouponDialog(Activity activity, ListCouponOutput couponOutput) {
        super(activity, Gravity.BOTTOM);
        this.couponOutput = couponOutput;
        // Registered here and unregistered in dismiss, so events reach this dialog only from
        // construction until its first dismiss.
        EventBus.getDefault().register(this);
        setFullWidthScreen();
        // initData uses dialogAdapter, which only initView assigns, so this relies on the base
        // constructor having inflated the layout and run initView already.
        initData();
    }

    /**
     * Turns the two coupon lists into adapter rows: a title row, then one item row per coupon,
     * with the received group first. Example: 2 received and 1 receivable coupons give 5 rows in
     * the order title, item, item, title, item. An empty or null list adds no rows, not even its
     * title.
     */
    private void disposeCoupon() {
        List<MultiItem> datas = new ArrayList<>();
        List<CouponOutput> canReceive = couponOutput.getCanReceive();
        List<CouponOutput> haveReceive = couponOutput.getHaveReceive();
        if (CollectionUtils.isNotEmpty(haveReceive)) {
            MultiItem<String> multiItem = new CouponItem<>(CouponItem.COUPON_TITLE);
            multiItem.setData(context.getResources().getString(R.string.coupons_have));
            datas.add(multiItem);
            for (CouponOutput couponOutput : haveReceive) {
                MultiItem<CouponOutput> couponVoMultiItem = new CouponItem<>(CouponItem.COUPON_ITEM);
                // Sets the flag on the coupon object itself, so each row can tell its group from
                // the coupon alone.
                couponOutput.setHave(true);
                couponVoMultiItem.setData(couponOutput);
                datas.add(couponVoMultiItem);
            }
        }

        if (CollectionUtils.isNotEmpty(canReceive)) {
            MultiItem<String> multiItem = new CouponItem<>(CouponItem.COUPON_TITLE);
            multiItem.setData(context.getResources().getString(R.string.coupons_get));
            datas.add(multiItem);
            for (CouponOutput couponOutput : canReceive) {
                MultiItem<CouponOutput> couponVoMultiItem = new CouponItem<>(CouponItem.COUPON_ITEM);
                couponOutput.setHave(false);
                couponVoMultiItem.setData(couponOutput);
                datas.add(couponVoMultiItem);
            }
        }
        // Replaces every row at once, so a refresh leaves no rows from the previous data.
        dialogAdapter.replaceData(datas);
    }

    private void initData() {
        disposeCoupon();
        // When the adapter reports a coupon being received, the coupon it passes is ignored and
        // the whole list is fetched again so that both groups are rebuilt.
        dialogAdapter.addGetCouponCallback(new SelectCouponCallback() {
            @Override
            public void couponCallback(CouponOutput couponOutput) {
                couponList();
            }
        });
    }

    /**
     * Does nothing when called before initView has created the adapter.
     */
    public void addSelectCouponCallback(final SelectCouponCallback couponCallback) {
        if (dialogAdapter != null) {
            dialogAdapter.addSelectCouponCallback(new SelectCouponCallback() {
                @Override
                public void couponCallback(CouponOutput couponOutput) {
                    if (couponCallback != null) {
                        couponCallback.couponCallback(couponOutput);
                    }
                    // Dismisses after each selection, whether or not the caller passed a callback.
                    dismiss();
                }
            });
        }
    }

    public void couponList() {
        // With no data or no goods id there is nothing to query, so the rows shown stay as they
        // are.
        if (couponOutput == null || couponOutput.getGoodsId() == null) {
            return;
        }
        final String goodsId = couponOutput.getGoodsId();
        API.queryCouponInfo(context, goodsId, new ResponseListener<JsonResponse<ListCouponOutput>>() {

            @Override
            public void onSuccess(JsonResponse<ListCouponOutput> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                couponOutput = response.getData();
                // Copies the goods id onto the new data so the next couponList call still passes
                // the guard above.
                couponOutput.setGoodsId(goodsId);
                disposeCoupon();
                // Hands out the same object that was just rendered into rows.
                getCouponCallback.callback(CouponDialog.this.couponOutput);
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(Event event) {
        if (event == null) {
            return;
        }
        // 998: login success event
        if (998 == event.getType()) {
            // Refetches after login so the list is rebuilt from the server's current answer.
            couponList();
        }
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rl_coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; disposeCoupon fills it through replaceData.
        dialogAdapter = new CouponDialogAdapter(new ArrayList<>());
        recyclerView.setAdapter(dialogAdapter);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_coupon;
    }

    /**
     * Goes to the adapter only once the adapter exists; earlier calls are dropped.
     */
    public void setCouponType(int couponFrom) {
        if (dialogAdapter != null) {
            dialogAdapter.setCouponType(couponFrom);
        }
    }

    public void setGetCouponCallback(GetCouponCallback getCouponCallback) {
        this.getCouponCallback =getCouponCallback;

    }
}
