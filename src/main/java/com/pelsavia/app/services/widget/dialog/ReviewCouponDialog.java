/*
 * Shows a bottom-anchored, full-width coupon list for one goods item, split into coupons already
 * received and coupons that can still be received. disposeCoupon flattens the current
 * ListCouponOutput into header rows and coupon rows for the adapter. When the adapter reports that
 * a coupon was claimed, couponList fetches the list again by goods id and rebuilds it. Choosing a
 * coupon goes through the callback registered in addSelectCouponCallback, which also closes the
 * dialog.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.API;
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
import com.pelsavia.app.services.callback.SelectCouponCallback;
import com.pelsavia.app.services.ui.adapter.CouponDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReviewCouponDialog extends BaseDialog {

    private RecyclerView recyclerView;

    private CouponDialogAdapter dialogAdapter;

    private ListCouponOutput couponOutput;

    public ReviewCouponDialog(Activity context, ListCouponOutput couponOutput) {
        super(context, Gravity.BOTTOM);
        this.couponOutput = couponOutput;
        this.setFullWidthScreen();
        initData();
    }

    /**
     * Rebuilds the adapter rows from couponOutput, which must be non-null here. Received coupons
     * come first under their header and are marked have=true, then claimable ones under their own
     * header marked have=false. A group that is null or empty adds no header. For example, 2
     * received coupons and 1 claimable coupon give 5 rows: header, 2 coupons, header, 1 coupon.
     */
    private void disposeCoupon() {
        List<MultiItem> multiItems = new ArrayList<>();


        List<CouponOutput> canReceive = couponOutput.getCanReceive();
        List<CouponOutput> haveReceive = couponOutput.getHaveReceive();

        if (CollectionUtils.isNotEmpty(haveReceive)) {
            MultiItem<String> couponItem = new CouponItem<>(CouponItem.COUPON_TITLE);
            couponItem.setData(context.getResources().getString(R.string.coupons_have));
            multiItems.add(couponItem);

            // The loop variable hides the couponOutput field. setHave changes the coupon objects
            // themselves, not the field.
            for (CouponOutput couponOutput : haveReceive) {
                MultiItem<CouponOutput> couponOutputMultiItem = new CouponItem<>(CouponItem.COUPON_ITEM);
                couponOutput.setHave(true);
                couponOutputMultiItem.setData(couponOutput);
                multiItems.add(couponOutputMultiItem);
            }
        }


        if (CollectionUtils.isNotEmpty(canReceive)) {
            MultiItem<String> couponItem = new CouponItem<>(CouponItem.COUPON_TITLE);
            couponItem.setData(context.getResources().getString(R.string.coupons_get));
            multiItems.add(couponItem);

            for (CouponOutput couponOutput : canReceive) {
                MultiItem<CouponOutput> couponOutputMultiItem = new CouponItem<>(CouponItem.COUPON_ITEM);
                couponOutput.setHave(false);
                couponOutputMultiItem.setData(couponOutput);
                multiItems.add(couponOutputMultiItem);
            }
        }

        dialogAdapter.replaceData(multiItems);
    }


    private void initData() {
        disposeCoupon();
        // After any coupon is claimed, the list is reloaded from the server rather than edited in
        // place, so both groups are recomputed.
        dialogAdapter.addGetCouponCallback(new SelectCouponCallback() {
            @Override
            public void couponCallback(CouponOutput couponOutput) {
                couponList();
            }
        });
    }


    /**
     * Takes effect only when the adapter exists. The wrapper forwards the chosen coupon when a
     * callback is given and dismisses the dialog in every case.
     */
    public void addSelectCouponCallback(final SelectCouponCallback couponCallback) {
        if (dialogAdapter!=null){
            dialogAdapter.addSelectCouponCallback(new SelectCouponCallback() {
                @Override
                public void couponCallback(CouponOutput couponOutput) {
                    if (couponCallback!=null){
                        couponCallback.couponCallback(couponOutput);
                    }
                    dismiss();
                }
            });
        }
    }


    public void couponList() {
        // Without a source or a goods id, no request is made.
        if (couponOutput != null && couponOutput.getGoodsId() != null) {
            String goodsId = couponOutput.getGoodsId();
            API.queryCouponInfo(context, goodsId, new ResponseListener<JsonResponse<ListCouponOutput>>() {
                @Override
                public void onSuccess(JsonResponse<ListCouponOutput> response) {

                    if (response == null || response.getData() == null) return;
                    couponOutput = response.getData();
                    // The goods id is written back onto the fresh response so a later refresh can
                    // query the same goods again.
                    couponOutput.setGoodsId(goodsId);
                    disposeCoupon();

                }

                // A failed request leaves the current rows and couponOutput untouched.
                @Override
                public void onError(HError error) {

                }
            });
        }
    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_coupon;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rl_coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogAdapter = new CouponDialogAdapter(new ArrayList<>());
        recyclerView.setAdapter(dialogAdapter);
    }

    /**
     * Passes the type straight to the adapter. The call is ignored if the adapter has not been
     * created.
     */
    public void setCouponType(int couponType) {
        if (dialogAdapter != null) {
            dialogAdapter.setCouponType(couponType);
        }
    }


}
