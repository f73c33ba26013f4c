/*
 * Shows recommended shops, each with a follow toggle, a count of new products and a horizontal
 * strip of that shop's goods. convert fills one shop row. It builds a fresh StoreGoodsAdapter for
 * the strip and sets up two click listeners. Tapping the heart sends a follow or unfollow event
 * and then calls likeStoreApi, which writes the server's answer back into the item and the heart
 * view. Tapping the row opens the store. Status 10 is the only value treated as followed. Any
 * other value shows as not followed.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.item.MultiItem;
import com.pelsavia.app.api.item.StoreGoodsItem;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.QualityStoreOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.StoreLikeOrCancelManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

public class QualityStoreAdapter extends BaseQuickAdapter<QualityStoreOutput, BaseViewHolder> {

    public QualityStoreAdapter(List<QualityStoreOutput> data) {
        super(R.layout.holder_quality_store, data);
    }

    /**
     * Sends shop_index and shop_id under "params". type is added only for a non-empty followType,
     * so a null or "" value leaves the key out entirely.
     */
    private void analyse(AnalyseSPMEnums spmEnums, int index, long shopId, String followType) {
        HashMap<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("shop_index", index);
        fieldsMap.put("shop_id", shopId);
        if (StringUtils.isNotEmpty(followType)) {
            fieldsMap.put("type", followType);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", fieldsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, spmEnums, map);
    }

    /**
     * Without a login it opens the login screen and returns without making a request. Otherwise
     * the callback stores the returned status on the item, so later clicks and rebinds use it. It
     * also sets the view's selected state directly, which updates the heart without a rebind.
     */
    private void likeStoreApi(int position, long shopId, View view, QualityStoreOutput item) {
        if (!(App.getInstance().getUser_2().getIsLogin())) {
            ActivityManager.login(2);
            return;
        }
        StoreLikeOrCancelManager.likeStore(shopId, new SuccessDataCallback<Integer>() {
            @Override
            public void callback(Integer output) {
                //状态：10-已关注，20-未关注
                if (output == 10) {
                    item.setStatus(10);
                    view.setSelected(true);
                } else {
                    item.setStatus(20);
                    view.setSelected(false);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, QualityStoreOutput item) {
        TextView tvQuality_store_name = helper.getView(ViewIds.tv_quality_store_name);
        TextView tvQuality_store_number = helper.getView(ViewIds.tv_quality_store_number);
        ImageView ivStoreLike = helper.getView(ViewIds.iv_store_like);
        RecyclerView rlStoreGoodsRecycler = helper.getView(ViewIds.rl_store_goodsRecycler);

        String shopName = item.getShopName();
        int status = item.getStatus();
        int numbers = item.getShopGoodsCounts();
        List<GoodsListOutput> goodsList = item.getGoodsList();
        long shopId = item.getShopId();

        tvQuality_store_name.setText(shopName);
        if (10 == status) {
            ivStoreLike.setSelected(true);
        } else {
            ivStoreLike.setSelected(false);
        }

        // A zero or negative count hides the label, so no "0 new products" text is shown.
        if (numbers > 0) {
            tvQuality_store_number.setVisibility(View.VISIBLE);
            tvQuality_store_number.setText(mContext.getString(R.string.new_products, numbers));
        } else {
            tvQuality_store_number.setVisibility(View.GONE);
        }

        // The position is read once here and captured by the listeners below. Clicks therefore
        // report the position from the last bind.
        int layoutPosition = helper.getLayoutPosition();

        if (CollectionUtils.isNotEmpty(goodsList)) {
            rlStoreGoodsRecycler.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are created on every bind, so a recycled
            // row never keeps the previous shop's goods.
            rlStoreGoodsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<StoreGoodsItem> multiItems = new ArrayList<>();
            for (GoodsListOutput goodsListOutput : goodsList) {
                StoreGoodsItem<GoodsListOutput> multiItem = new StoreGoodsItem<>(StoreGoodsItem.STORE_GOODS);
                multiItem.setData(goodsListOutput);
                multiItems.add(multiItem);
            }
            // A trailing "more" tile is added only past three goods. For example, 5 goods give 6
            // strip items, while exactly 3 goods give 3 items and no tile.
            if (goodsList.size() > 3) {
                StoreGoodsItem<Object> storeItem = new StoreGoodsItem<>(StoreGoodsItem.STORE_MORE);
                multiItems.add(storeItem);
            }

            StoreGoodsAdapter storeGoodsAdapter = new StoreGoodsAdapter(multiItems, layoutPosition, shopId, shopName);
            rlStoreGoodsRecycler.setAdapter(storeGoodsAdapter);
        } else {
            rlStoreGoodsRecycler.setVisibility(View.GONE);
        }

        ivStoreLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the item's current status to choose between the "unfollow" and "follow"
                // event.
                if (item.getStatus() == 10) {
                    // The event is chosen from the status before the request. It is sent even when
                    // likeStoreApi then stops at the login check.
                    analyse(AnalyseSPMEnums.RECOM_SHOP_FOLLOW, layoutPosition, shopId, "unfollow");
                } else {
                    analyse(AnalyseSPMEnums.RECOM_SHOP_FOLLOW, layoutPosition, shopId, "follow");
                }
                QualityStoreAdapter.this.likeStoreApi(layoutPosition, shopId, v, item);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id is passed as a string, and the event is sent with a null type, so
                // analyse leaves out "type".
                ActivityManager.store(shopName, shopId + "");
                analyse(AnalyseSPMEnums.RECOM_SHOP_SHOP, layoutPosition, shopId, null);
            }
        });
    }
}
