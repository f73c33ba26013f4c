/*
 * Binds the goods rows of an order review screen. Each row shows the image, name, SKU, price and
 * quantity, a struck-through market price when it is above zero, a presale tag, and an extension
 * text line when that text is non-empty. Tapping the quantity passes the item to the host's
 * SelectNumberListener. The add-note area appears only once setPodDetail has supplied a non-null
 * PodDetailOutput. It opens an AddNotesDialog on the top activity with that detail and the item's
 * postpone text. Visibility is decided in convert, so call setPodDetail before rows bind or
 * refresh them afterwards.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.PodDetailOutput;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.dialog.AddNotesDialog;

import java.math.BigDecimal;

public class ReviewGoodsDetailAdapter extends BaseQuickAdapter<GoodsOrderInfoOutput, BaseViewHolder> {

    private SelectNumberListener selectNumberListener;

    /**
     * Holds only the dialog opened most recently; each tap replaces it.
     */
    private AddNotesDialog addNotesDialog;
    /**
     * Shared by all rows; while null, the add-note area is hidden in every row.
     */
    private PodDetailOutput podDetailOutput;

    public ReviewGoodsDetailAdapter() {
        super(R.layout.holder_review_goods_detail);
    }

    public void setPodDetail(PodDetailOutput podDetail) {
        this.podDetailOutput = podDetail;
    }

    public void setSelectNumberListener(SelectNumberListener selectNumberListener) {
        this.selectNumberListener = selectNumberListener;
    }

    @Override
    public void convert(BaseViewHolder helper, final GoodsOrderInfoOutput item) {
        TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);
        ConstraintLayout clAddNote = helper.getView(R.id.cl_add_note);
        TextView tvPreSaleDesc = helper.getView(R.id.tv_pre_sale_desc);
        RelativeLayout rlPreSaleTag = helper.getView(R.id.rl_pre_sale_tag);
        rlPreSaleTag.setVisibility(item.isPresale() ? View.VISIBLE : View.GONE);
        clAddNote.setVisibility(podDetailOutput != null ? View.VISIBLE : View.GONE);
        // Hidden for null or empty text; the text itself is set only when there is some.
        tvPreSaleDesc.setVisibility(TextUtils.isEmpty(item.getExtensionInfo()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(item.getExtensionInfo())) {
            tvPreSaleDesc.setText(item.getExtensionInfo());
        }

        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_image);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvSkuName = helper.getView(R.id.tv_sku_name);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        tvGoodsName.setText(item.getGoodsName());
        tvSkuName.setText(item.getSkuName());

        // Shown only for a non-null, strictly positive value: 0.00 hides it, while 12.50 shows it
        // struck through.
        if (item.getMarketPrice()!=null && item.getMarketPrice().compareTo(new BigDecimal(0))>0){
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(PayUtils.getPrice(item.getMarketPrice()));
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is turned back on right after.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
        }else{
            tvMarketPrice.setVisibility(View.GONE);
        }

        GlideUtils.intoRoundedWithCropCenter(mContext, ivGoodsImage, item.getImgUrl());
        tvPrice.setText(PayUtils.getPrice(item.getPrice()));
        // Appending to "" turns the count into text; an int passed to setText would be read as a
        // string resource id.
        tvGoodsNumber.setText(item.getNum() + "");

        tvGoodsNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectNumberListener != null) {
                    selectNumberListener.onSelect(item);
                }
            }
        });

        clAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time because setPodDetail may have set it to null after
                // this row was bound.
                if (podDetailOutput == null) return;

                showAddNoteDialog(item);
            }
        });
    }

    private void showAddNoteDialog(GoodsOrderInfoOutput item) {
        // Uses the top activity rather than mContext, so the dialog belongs to whichever activity
        // is in front at the time of the tap.
        addNotesDialog = new AddNotesDialog(ActivityUtils.getTopActivity(), podDetailOutput, item.getPodPostponeText());
        addNotesDialog.show();
    }


    /**
     * Receives the row's item when its quantity is tapped.
     */
    public interface SelectNumberListener {

        void onSelect(GoodsOrderInfoOutput item);
    }
}
