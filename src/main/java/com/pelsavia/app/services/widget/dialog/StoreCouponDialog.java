/*
 * Shows a shop's coupons in a full-width bottom sheet and reloads them after a coupon is received,
 * or when an EventBus event of type 998 arrives. The constructor registers with EventBus, shows
 * the given list and logs an analytics event, and dismiss unregisters. couponList queries coupons
 * by goods and shop. Depending on source, it then shows either the full list or only the type-1
 * coupons. A successful receive sets receiveSuccess, and the dismiss listener turns that flag into
 * one call of ReceiveCallback.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.event.Event;
import com.pelsavia.app.api.input.QueryCouponInput;
import com.pelsavia.app.api.output.CouponOutput;
import com.pelsavia.app.api.output.TagListOutput;
import com.pelsavia.app.api.output.UserCouponListOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.GetCouponCallback;
import com.pelsavia.app.services.callback.StoreCouponGetCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.adapter.StoreCouponDialogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreCouponDialog extends BaseDialog {

    /**
     * Holds the Activity passed in; analytics, the API call and the layout manager read this
     * field.
     */
    private Context context;
    private StoreCouponDialogAdapter dialogAdapter;
    private List<CouponOutput> couponOutputList;
    private RecyclerView recyclerView;
    private String goodsId;
    private String shopId;
    private List<TagListOutput> tagInfoList;
    /**
     * source sets the query's location type and decides how a reload is shown: 0 shows every
     * coupon, and any other value shows only coupons of type 1.
     */
    private int source;
    private GetCouponCallback getCouponCallback;
    /**
     * Set when a coupon is received and cleared when the dismiss listener reports it, so each
     * receipt reaches ReceiveCallback once.
     */
    private boolean receiveSuccess;
    private ReceiveCallback receiveCallback;

    public StoreCouponDialog(@NonNull Activity context, List<CouponOutput> couponOutputList, String goodsId,
                             String shopId, List<TagListOutput> tagInfoList, int source, ReceiveCallback receiveCallback) {
        super(context, Gravity.BOTTOM);
        this.context = context;
        this.couponOutputList = couponOutputList;
        this.goodsId = goodsId;
        this.shopId = shopId;
        this.tagInfoList = tagInfoList;
        this.source = source;
        this.receiveCallback = receiveCallback;
        EventBus.getDefault().register(this);
        setFullWidthScreen();
        initData();
    }

    /**
     * Wraps the two values in a nested "params" map before handing them to AnalyseManager, for
     * example is_coupon 1 with the goods id when coupons exist.
     */
    private void analyseGoods(AnalyseSPMEnums spmEnums, int isCoupon,  String goodsId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("is_coupon", isCoupon);
        params.put("goods_id", goodsId);
        HashMap<String, Object> parmaMap = new HashMap<>();
        parmaMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, spmEnums, parmaMap);
    }

    private void initData() {
        dialogAdapter.setNewData(couponOutputList);
        // isCoupon is 1 when the list has entries and 0 when it is empty or null. A reload with
        // source 0 runs initData again, so the show event is logged again.
        analyseGoods(AnalyseSPMEnums.SHOW_CART_SHOP_COUPON_POP_UP_WINDOW, CollectionUtils.isNotEmpty(couponOutputList) ? 1 : 0, goodsId);
    }

    private void showStoreCoupon() {

        if (CollectionUtils.isEmpty(couponOutputList)) return;
        List<CouponOutput> outputList = new ArrayList<>();
        for (CouponOutput couponOutput : couponOutputList) {
            // Keeps only coupons of type 1, in their original order; if none match, the adapter
            // receives an empty list.
            if (couponOutput.getType() == 1) {
                outputList.add(couponOutput);
            }
        }

        dialogAdapter.setNewData(outputList);
    }

    public void couponList() {
        QueryCouponInput queryCouponInput = new QueryCouponInput();
        queryCouponInput.setShopId(shopId);
        queryCouponInput.setGoodsId(goodsId);
        queryCouponInput.setLocationType(source);
        // Tags are sent only when there are some; otherwise the input's tag list is left
        // untouched.
        if (CollectionUtils.isNotEmpty(tagInfoList)) {
            queryCouponInput.setTagInfoList(tagInfoList);
        }
        API.queryCouponByGoodsId(context, queryCouponInput, new ResponseListener<JsonResponse<UserCouponListOutput>>() {
            @Override
            public void onSuccess(JsonResponse<UserCouponListOutput> response) {

                // A failed or empty reply keeps the current list on screen rather than clearing
                // it.
                if (response == null || response.getData() == null
                        || !CollectionUtils.isNotEmpty(response.getData().getAllCoupon())) return;
                couponOutputList = response.getData().getAllCoupon();

                if (source == 0) {
                    initData();
                } else {
                    showStoreCoupon();
                }
            }
        }, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This pairs with the register call in the constructor.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_store_coupon;
    }

    @Override
    public void initView(View view) {

        recyclerView = view.findViewById(R.id.rl_coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogAdapter = new StoreCouponDialogAdapter();
        dialogAdapter.setReceiveCallback(new StoreCouponGetCallback() {
            @Override
            public void onReceive() {
                // The flag is set first, so a dismiss during the refresh still reports the
                // receipt; the refetch then brings the list up to date.
                receiveSuccess = true;
                couponList();
            }
        });
        recyclerView.setAdapter(dialogAdapter);
        // The decoration is added only when none exists, so a repeated initView does not stack
        // offsets.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        // Only the first item gets a 10dp top gap; every other item keeps the
                        // offsets from super.
                        outRect.top = SizeUtils.dp2px(10);
                    }
                }
            });
        }

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The flag is reset before the call, so a later dismiss does not report the same
                // receipt again.
                if (receiveSuccess && (receiveCallback != null)) {
                    receiveSuccess = false;
                    receiveCallback.onReceive();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(Event event) {
        // Only events of type 998 trigger a reload, and null events or other types are ignored.
        // Delivery on the main thread means couponList starts there.
        if (event != null && 998 == event.getType()) {
            couponList();
        }
    }

    /**
     * Called on dismiss when a coupon was received while the dialog was open.
     */
    public interface ReceiveCallback {
        void onReceive();
    }
}
