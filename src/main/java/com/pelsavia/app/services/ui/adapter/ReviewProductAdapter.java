/*
 * Binds compact product rows for an order review: image, price, quantity and presale tag. A
 * quantity tap is passed to an optional SelectNumberListener. The PodDetailOutput given to the
 * constructor controls the customized tag. When it is non-null, the tag shows on every row, and
 * tapping it opens an AddNotesDialog with that detail and the row's postpone text.
 */
package com.pelsavia.app.services.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.dialog.AddNotesDialog;

public class ReviewProductAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> {

    private SelectNumberListener selectNumberListener;

    /**
     * Fixed at construction with no setter, so the tag's visibility is the same for every row.
     */
    private PodDetailOutput podDetailOutput;

    public ReviewProductAdapter(PodDetailOutput podDetailOutput) {
        super(R.layout.holder_review_product);
        this.podDetailOutput = podDetailOutput;
    }

    public void setSelectNumberListener(SelectNumberListener selectNumberListener) {
        this.selectNumberListener = selectNumberListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final GoodsOrderInfoOutput item) {
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);
        RelativeLayout rlPreSaleTag = helper.getView(R.id.rl_pre_sale_tag);
        TextView tvTagCustomized = helper.getView(R.id.tv_tag_customized);
        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getImgUrl());
        tvPrice.setText(PayUtils.getPrice(item.getPrice()));
        // Appending to "" turns the count into text instead of an int that setText would read as a
        // string resource id.
        tvGoodsNumber.setText(item.getNum() + "");
        rlPreSaleTag.setVisibility(item.isPresale() ? View.VISIBLE : View.GONE);

        tvGoodsNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectNumberListener != null) {
                    selectNumberListener.onSelect(item);
                }
            }
        });

        // The listener below is attached even while the tag is hidden; a view set to GONE receives
        // no taps.
        tvTagCustomized.setVisibility(podDetailOutput != null ? View.VISIBLE : View.GONE);
        tvTagCustomized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts mContext directly, so it has to be an Activity or a ClassCastException is
                // thrown.
                new AddNotesDialog((Activity) mContext, podDetailOutput, item.getPodPostponeText()).show();
            }
        });
    }

    /**
     * Receives the item whose quantity was tapped.
     */
    public interface SelectNumberListener {

        void onSelect(GoodsOrderInfoOutput item);
    }
}
