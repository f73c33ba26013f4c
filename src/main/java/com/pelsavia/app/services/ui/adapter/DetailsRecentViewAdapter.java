/*
 * Binds recently viewed goods on a product detail page: each card shows an image, a price, an
 * optional sold count and an add-to-cart button forwarded to DetailsAddCartListener. Exposure
 * tracking is gated by hasReported. While the flag is false, binds send nothing. Once a caller
 * sets it true, every later bind sends a PRODUCT_DETAIL_SHOW_MODULE_GOODS event at position "02"
 * with the goods id and parentGoodsId. setHasReported does not rebind, so rows already on screen
 * report only when they are bound again.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;

public class DetailsRecentViewAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    private DetailsAddCartListener detailsAddCartListener;
    /**
     * Passed in at construction and added to each event only when non-empty.
     */
    private String parentGoodsId;
    private boolean hasReported;

    public DetailsRecentViewAdapter(List<GoodsListOutput> data, String parentGoodsId) {
        super(R.layout.item_recent_view_module_goods, data);
        this.parentGoodsId = parentGoodsId;
    }

    /**
     * goods_id is always added to the params map. parent_goods_id and extraInfo are added only
     * when non-empty, and gdVersion is fixed at 2. The whole map is nested under the "params" key
     * before it is sent.
     */
    private void analyseGoods(String goodsId, String extraInfo) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(parentGoodsId)) {
            params.put("parent_goods_id", parentGoodsId);
        }
        if (!TextUtils.isEmpty(extraInfo)) {
            params.put("extraInfo", extraInfo);
        }
        params.put("gdVersion", 2);
        HashMap<String, Object> extMap = new HashMap<>();
        extMap.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS, extMap, "02");
    }

    public void setDetailsAddCartListener(DetailsAddCartListener detailsAddCartListener) {
        this.detailsAddCartListener = detailsAddCartListener;
    }

    /**
     * Only flips the flag; call notifyDataSetChanged as well if rows already shown must report
     * right away.
     */
    public void setHasReported(boolean hasReported) {
        this.hasReported = hasReported;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {

        LogUtils.d("convert position = " + helper.getLayoutPosition());
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvProductPrice = helper.getView(R.id.tv_product_price);
        TextView tvGoodsSold = helper.getView(R.id.tv_goods_sold);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        String bannerUrl = item.getImgUrl();
        GlideUtils.intoFit(mContext, ivImg, bannerUrl);

        tvProductPrice.setText(PayUtils.getPrice(item.getPrice()));
        // The sold label appears only when isNotZero passes. The count is narrowed to int and
        // formatted by getSoldString.
        if (StringUtils.isNotZero(item.getSold())) {
            tvGoodsSold.setText(mContext.getString(R.string.title_sold, StringUtils.getSoldString(item.getSold().intValue())));
            tvGoodsSold.setVisibility(View.VISIBLE);
        } else {
            tvGoodsSold.setVisibility(View.GONE);
        }

        // The listener is set again on every bind and captures the current item, so a recycled
        // card adds the goods it now shows.
        ivAddCart.setOnClickListener(view -> {
            if (detailsAddCartListener != null) {
                detailsAddCartListener.onAddCart(item);
            }
        });

        // Fires on every bind while the flag is true, so scrolling the same card back into view
        // sends another event.
        if (hasReported) {
            LogUtils.d("report Similar goods position = " + helper.getLayoutPosition());
            analyseGoods(item.getGoodsId(), item.getExtra_info());
        }

    }

    public interface DetailsAddCartListener {
        void onAddCart(GoodsListOutput item);
    }
}
