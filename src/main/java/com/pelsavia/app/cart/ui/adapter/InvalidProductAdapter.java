/*
 * Binds rows for invalid cart goods, each with an image and a "similar" toggle whose state comes
 * from the item's click flag. Taps on the toggle are not handled here. They go to the registered
 * SimilarClickListener with the item and its position, so any change to the flag and any refresh
 * must come from the listener's owner. Every bind also reports an impression event with the row
 * position and goods id.
 */
package com.pelsavia.app.cart.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.ui.holder.ContDownViewHolder;
import com.pelsavia.app.services.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.DrawableResources2;
import unnamed.ViewResourceIds;

/**
 * Desc: 失效商品
 */
public class InvalidProductAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, ContDownViewHolder> {

    private SimilarClickListener similarClickListener;

    public InvalidProductAdapter(List<GoodsOrderInfoOutput> data) {
        super(R.layout.holder_cart_invalid_info,data);
    }

    @Override
    public void convert(ContDownViewHolder helper, GoodsOrderInfoOutput item) {
        ImageView iv_cart_image = helper.getView(ViewResourceIds.iv_cart_image);
        ImageView iv_guide = helper.getView(ViewResourceIds.iv_guide);

        // One flag drives three views. When it is true the guide image shows, the toggle is
        // selected and the arrow points up; when it is false the guide is gone, the toggle is
        // unselected and the arrow points down.
        boolean isClickInvalid = item.isClickInvalid();
        iv_guide.setVisibility(isClickInvalid ? View.VISIBLE : View.GONE);
        // The position is read once at bind time and is used both by the click listener and by the
        // analytics call.
        int layoutPosition = helper.getLayoutPosition();
        LinearLayout ll_similar = helper.getView(ViewResourceIds.ll_similar);
        ll_similar.setSelected(isClickInvalid ? true : false);
        ImageView iv_arrow = helper.getView(ViewResourceIds.iv_arrow);
        iv_arrow.setImageResource(isClickInvalid ? DrawableResources2.arrow_up : DrawableResources2.arrow_down);
        ll_similar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the toggle do nothing.
                if(similarClickListener != null){
                    similarClickListener.onClick(item,layoutPosition);
                }
            }
        });

        String imgUrl = item.getImgUrl();
        GlideUtils.intoRoundedWithCropCenter(mContext,iv_cart_image, imgUrl);

        // Runs on every bind, so a row scrolled back into view reports its impression again.
        analyseGoods(AnalyseSPMEnums.PAGE_CART_GOODS,layoutPosition,item.getValue());

    }

    /**
     * Puts index and goods_id in an inner map, stored under the key "params" of the map passed to
     * AnalyseManager.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums,int index,String goodsId){
        HashMap<String, Object> childParams = new HashMap<>();
        childParams.put("index", index);
        childParams.put("goods_id", goodsId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("params",childParams);
        AnalyseManager.getInstance().afAnalyse(mContext,analyseSPMEnums,params);
    }

    /**
     * Implemented by the adapter's owner to react to a "similar" tap. It receives the tapped item
     * and the layout position captured at bind time.
     */
    public interface SimilarClickListener{
        void onClick(GoodsOrderInfoOutput itemData, int index);
    }

    public void setSimilarClickListener(SimilarClickListener similarClickListener) {
        this.similarClickListener = similarClickListener;
    }
}
