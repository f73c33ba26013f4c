/*
 * Shows products in a comparison picker with an image, title, price and a check icon, and sends a
 * popup show event for every bound row. The check icon comes from each item's select flag. A tap
 * on the click area reports only the row's adapter position to the callback. This adapter never
 * changes the select flag itself, so the receiver must update the item and refresh the row for the
 * icon to change.
 */
package com.pelsavia.app.services.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.SingleCardItemsOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SelectCallback;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.Map;

public class CompareProductAdapter extends BaseQuickAdapter<SingleCardItemsOutput, BaseViewHolder> {

    private SelectCallback<Integer> selectCallback;

    public CompareProductAdapter() {
        super(R.layout.holder_compare_product_item);
    }

    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, String goodsId, String extraInfo) {
        Map<String, Object> params = new HashMap<>();

        params.put("goods_id", goodsId);
        params.put("extraInfo", extraInfo);

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, properties);
    }

    public void setSelectCallback(SelectCallback<Integer> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void convert(BaseViewHolder helper, SingleCardItemsOutput item) {

        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView ivSelect = helper.getView(R.id.iv_select);

        // The state is read straight from the item on each bind, so the icon reflects the data as
        // of the last refresh.
        ivSelect.setSelected(item.isSelect());

        helper.getView(R.id.view_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCallback != null) {
                    // getBindingAdapterPosition gives the row's position in this adapter at tap
                    // time. It is -1 (RecyclerView.NO_POSITION) if the row is no longer bound to a
                    // position, and the callback receives that value as it is.
                    selectCallback.select(helper.getBindingAdapterPosition());
                }
            }
        });

        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getMainImageUrl());
        tvGoodsName.setText(item.getItemTitle());
        tvPrice.setText(PayUtils.getPrice(item.getItemPrice()));

        analyseGoods(AnalyseSPMEnums.SHOW_COMPARE_POPUP_GOODS, item.getItemId(), item.getExtraInfo());
    }
}
