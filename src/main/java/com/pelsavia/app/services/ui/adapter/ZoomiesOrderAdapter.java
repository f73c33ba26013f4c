/*
 * Binds each GoodsOrderInfoOutput to a holder_zoomies_order_item row showing the display order id,
 * a localized status, the SKU name, quantity, image, name and price. Two click targets act on the
 * bound item. The copy area places the display id on the system clipboard and shows a toast. The
 * send button posts a ZoomiesEvent tagged SEND_ORDER with the item on the default EventBus.
 */
package com.pelsavia.app.services.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.event.ZoomiesEvent;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.base.util.ToastUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.OrderStatusUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ZoomiesOrderAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> {

    /**
     * Contract with a copy action that takes an id and a send action that takes no arguments.
     */
    public interface OrderListener {
        void onCopy(String id);
        void onSend();
    }

    public ZoomiesOrderAdapter() {
        super(R.layout.holder_zoomies_order_item);
    }

    /**
     * Builds an inner map of goods_id and extraInfo, nests it under "params", and sends it to
     * AnalyseManager with the adapter's context and event type.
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
    public void convert(BaseViewHolder helper, GoodsOrderInfoOutput item) {
        LinearLayout llCopy = helper.getView(R.id.ll_copy);
        TextView tvOrderId = helper.getView(R.id.tv_order_id);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        TextView tvSkuName = helper.getView(R.id.tv_sku_name);
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvSend = helper.getView(R.id.tv_send);

        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // The same display id shown here is what the copy action puts on the clipboard, so the two
        // always match.
        tvOrderId.setText(item.getShowDetailId());
        // OrderStatusUtils turns the raw status into display text using the context's resources.
        tvOrderStatus.setText(OrderStatusUtils.getOrderStatus(mContext, item.getStatus()));
        tvSkuName.setText(item.getSkuName());
        // Quantity is prefixed with a literal "x", so a num of 3 shows as "x3"; this string does
        // not come from resources.
        tvNumber.setText("x" + item.getNum());

        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getImgUrl());
        tvGoodsName.setText(item.getGoodsName());
        tvPrice.setText(PayUtils.getPrice(item.getPrice()));

        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip is created with a null label and the display id as plain text, and
                // replaces whatever the clipboard held before.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, item.getShowDetailId()));
                ToastUtils.showLong(R.string.copy_success);
            }
        });

        // Both listeners are re-set on each bind so a recycled row copies and sends the order it
        // currently displays.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ZoomiesEvent(ZoomiesEvent.SEND_ORDER, item));
            }
        });
    }
}
