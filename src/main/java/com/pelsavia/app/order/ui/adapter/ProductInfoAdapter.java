/*
 * Binds one ordered product per row: name, description, quantity, amount, and an image loaded
 * through GlideUtils. Quantity and amount are put into string-resource format strings. Each row
 * also gets a top margin taken from a dimension resource.
 */
package com.pelsavia.app.order.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.OrderDetailGoodsOutput;
import com.pelsavia.app.services.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

import unnamed.StringResources3;
import unnamed.ViewIds6;

public class ProductInfoAdapter extends BaseQuickAdapter<OrderDetailGoodsOutput,
        BaseViewHolder> {
    public ProductInfoAdapter(List<OrderDetailGoodsOutput> data) {
        super(R.layout.holder_product_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailGoodsOutput item) {
        ImageView ivImage = helper.getView(ViewIds6.tv_status_image);
        TextView tvName = helper.getView(ViewIds6.tv_status_name);
        TextView tvDes = helper.getView(ViewIds6.tv_image_des);
        TextView tvMoney = helper.getView(ViewIds6.tv_status_money);
        TextView tvNumber = helper.getView(ViewIds6.tv_image_number);

        BigDecimal amount = item.getAmount();
        String goodsDesc = item.getGoodsDesc();
        String goodsName = item.getGoodsName();
        String imgUrl = item.getImgUrl();
        Integer num = item.getNum();

        tvName.setText(goodsName);
        tvDes.setText(goodsDesc);
        tvNumber.setText(mContext.getString(StringResources3.number_num,num));
        // A null amount is formatted as an empty string instead of calling toString on null.
        tvMoney.setText(mContext.getString(StringResources3.money_info, amount != null ? amount.toString() : ""));

        GlideUtils.into(mContext, ivImage, imgUrl);
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The margin is set on the item view's RecyclerView.LayoutParams at every bind.
        layoutParams.setMargins(0,mContext.getResources().
                getDimensionPixelOffset(R.dimen.margin_height),0,0);
        helper.itemView.setLayoutParams(layoutParams);
    }
}
