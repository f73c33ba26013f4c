/*
 * Shows a bottom-anchored, full-width list of coupons for one goods item, with received coupons
 * grouped ahead of those still open to receive. The adapter's get-coupon signal refetches the data
 * by goods id and redraws the list, and the new data is not passed on to anyone. Selecting a
 * coupon forwards it to the caller's callback and then closes the dialog. Unlike CouponDialog, it
 * has no EventBus link, so login events do not refresh it.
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

public class CouponSelectDialog extends BaseDialog {

    private RecyclerView recyclerView;
    /**
     * Latest coupon data. Its goods id drives every refresh, and each successful reply replaces
     * it.
     */
    private ListCouponOutput couponOutput;
    private CouponDialogAdapter dialogAdapter;

    public CouponSelectDialog(Activity activity, ListCouponOutput couponOutput) {
        super(activity, Gravity.BOTTOM);
        this.couponOutput = couponOutput;
        setFullWidthScreen();
        // initData needs dialogAdapter, which only initView assigns, so this relies on the base
        // constructor having already called initView.
        initData();
    }

    /**
     * Builds a title row followed by one item row per coupon for each non-empty group. Example: 0
     * received and 3 receivable coupons give 4 rows, a single "get" title and then three items.
     * When both lists are empty the result has zero rows and the adapter is cleared.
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
                // Writes the flag onto the coupon object itself so each row knows which group it
                // belongs to.
                couponOutput.setHave(false);
                couponVoMultiItem.setData(couponOutput);
                datas.add(couponVoMultiItem);
            }
        }
        dialogAdapter.replaceData(datas);
    }

    private void initData() {
        disposeCoupon();
        // The adapter's get-coupon signal only triggers a full reload; the coupon it passes is not
        // used.
        dialogAdapter.addGetCouponCallback(new SelectCouponCallback() {
            @Override
            public void couponCallback(CouponOutput couponOutput) {
                couponList();
            }
        });
    }

    /**
     * Takes effect only after initView has created the adapter. The wrapper closes the dialog
     * after each pick, whether or not a caller callback was given.
     */
    public void addSelectCouponCallback(final SelectCouponCallback couponCallback) {
        if (dialogAdapter != null) {
            dialogAdapter.addSelectCouponCallback(new SelectCouponCallback() {
                @Override
                public void couponCallback(CouponOutput couponOutput) {
                    if (couponCallback != null) {
                        couponCallback.couponCallback(couponOutput);
                    }
                    dismiss();
                }
            });
        }
    }

    public void couponList() {
        // Skipped when there is no data or no goods id to query with.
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
                // Puts the goods id back on the new data so later refreshes can still run their
                // query.
                couponOutput.setGoodsId(goodsId);
                // Redraws from the new data.
                disposeCoupon();
            }

            @Override
            public void onError(HError error) {

            }
        });
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rl_coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created empty; replaceData fills it later.
        dialogAdapter = new CouponDialogAdapter(new ArrayList<>());
        recyclerView.setAdapter(dialogAdapter);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_coupon;
    }

    /**
     * Dropped if the adapter does not exist yet.
     */
    public void setCouponType(int couponFrom) {
        if (dialogAdapter != null) {
            dialogAdapter.setCouponType(couponFrom);
        }
    }
}
