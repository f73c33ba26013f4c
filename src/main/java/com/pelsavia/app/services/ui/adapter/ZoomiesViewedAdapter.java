/*
 * Binds GoodsListOutput items into the shared holder_zoomies_viewed_item row, showing image, name
 * and price. The send button posts a ZoomiesEvent tagged SEND_VIEWED carrying the item on the
 * default EventBus. Any registered subscriber handles the send, so this adapter keeps no reference
 * to its host screen.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.ZoomiesEvent;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ZoomiesViewedAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Contract with a copy action that takes an id and a send action that takes no arguments.
     */
    public interface OrderListener {
        void onCopy(String id);
        void onSend();
    }

    public ZoomiesViewedAdapter() {
        super(R.layout.holder_zoomies_viewed_item);
    }

    /**
     * Stores goods_id and extraInfo in an inner map under "params" and forwards it to
     * AnalyseManager with this adapter's context.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extraInfo) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", goodsId);
        paramsMap.put("extraInfo", extraInfo);
        HashMap<String, Object> bMap = new HashMap<>();
        bMap.put("params", paramsMap);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, bMap);
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        TextView tvSend = helper.getView(R.id.tv_send);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getImgUrl());
        tvGoodsName.setText(item.getGoodsName());
        tvPrice.setText(PayUtils.getPrice(item.getPrice()));

        // The listener is replaced on every bind so that, after recycling, the event carries the
        // item now bound to the row.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ZoomiesEvent(ZoomiesEvent.SEND_VIEWED, item));
            }
        });
    }
}
