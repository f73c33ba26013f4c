/*
 * Binds followed-store rows with a logo, name, product count and follow button, and logs analytics
 * when a row is shown, opened or its follow button is tapped. Item status 10 is drawn as the
 * following state, and any other value as follow. Tapping the button calls
 * StoreLikeOrCancelManager.likeStore, and the returned status updates the item and restyles the
 * button in place without redrawing the list. Tapping the row opens the store either through its
 * route URL or by name and id.
 */
package com.pelsavia.app.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.StoreInfoOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.SuccessDataCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.StoreLikeOrCancelManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.SkipRouteUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.DrawableResources3;
import unnamed.StringResources2;
import unnamed.ViewIds5;

public class StoresAdapter extends BaseQuickAdapter<StoreInfoOutput, BaseViewHolder> {

    public StoresAdapter(List<StoreInfoOutput> data) {
        super(R.layout.holder_stores, data);
    }

    /**
     * Sends the event with its fields wrapped under params, e.g. index 1 and shop 42 give
     * {params={shop_index=1, shop_id=42}}. type is added only for a non-empty followType, so row
     * show and open events omit it.
     */
    private void analyse(AnalyseSPMEnums spm, int index, long shopId, String followType) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("shop_index", index);
        map.put("shop_id", shopId);
        if(StringUtils.isNotEmpty(followType)){
            map.put("type", followType);
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, spm, params);
    }

    @Override
    public void convert(BaseViewHolder holder, StoreInfoOutput item) {

        ImageView logoImg = holder.getView(ViewIds5.iv_store_img);
        TextView nameTv = holder.getView(ViewIds5.tv_store_name);
        TextView productCountsTv = holder.getView(ViewIds5.tv_store_productCounts);
        TextView followTv = holder.getView(ViewIds5.tv_store_follow);

        int status = item.getStatus();
        long shopId = item.getShopId();
        String shopName = item.getShopName();
        String imgUrl = item.getShopIcon();
        int goodsCounts = item.getShopGoodsCounts();
        nameTv.setText(shopName);
        GlideUtils.intoStoreCircle(mContext, logoImg, imgUrl);
        // The count text is shown only when the count is above zero; otherwise it is cleared.
        if (goodsCounts > 0) {
            productCountsTv.setText(goodsCounts + " " + mContext.getString(StringResources2.products));
        } else {
            productCountsTv.setText("");
        }
        // Style and text are set in both branches because row views are recycled.
        if (status == 10) {
            followTv.setSelected(true);
            followTv.setBackgroundResource(DrawableResources3.corner_stroke_979797_15);
            followTv.setText(StringResources2.following);
        } else {
            followTv.setSelected(false);
            followTv.setBackgroundResource(DrawableResources3.corner_f3b847_15);
            followTv.setText(StringResources2.follow);
        }

        // Captured at bind time for all three analytics calls of this row.
        int layoutPosition = holder.getLayoutPosition();
        followTv.setOnClickListener(v -> {
            // status is the value read at bind time. A change the callback below makes to the item
            // does not alter it until the row is bound again.
            if (status == 10) {
                analyse(AnalyseSPMEnums.WISH_LIST_STORES_FOLLOW, layoutPosition, shopId, "unfollow");
            } else {
                analyse(AnalyseSPMEnums.WISH_LIST_STORES_FOLLOW, layoutPosition, shopId, "follow");
            }
            StoreLikeOrCancelManager.likeStore(shopId, new SuccessDataCallback<Integer>() {
                @Override
                public void callback(Integer integer) {
                    // Any result other than 10 stores 20 in the item and shows the follow style.
                    // The view is restyled directly because the list is not redrawn.
                    if (integer == 10) {
                        item.setStatus(10);
                        followTv.setBackgroundResource(DrawableResources3.corner_stroke_979797_15);
                        followTv.setText(StringResources2.following);
                        followTv.setSelected(true);
                    } else {
                        item.setStatus(20);
                        followTv.setBackgroundResource(DrawableResources3.corner_f3b847_15);
                        followTv.setText(StringResources2.follow);
                        followTv.setSelected(false);
                    }
                }
            });
        });
        holder.itemView.setOnClickListener(v -> {
            // An empty or null route URL falls back to opening the store by name, with the id
            // passed as a string, e.g. shop 42 becomes "42".
            if (TextUtils.isEmpty(item.getRouteUrl())) {
                ActivityManager.store(shopName, shopId + "");
            } else {
                SkipRouteUtils.skipRoute(item.getRouteUrl());
            }
            analyse(AnalyseSPMEnums.CLICK_WISH_LIST_STORES_SHOP, layoutPosition, shopId, null);
        });
        // Sent on every bind, so each rebind of a row logs another show event.
        analyse(AnalyseSPMEnums.SHOW_WISH_LIST_STORES_SHOP, layoutPosition, shopId, null);
    }
}
