/*
 * Binds similar-goods cards. Each card shows an image cropped to center and rounded within a 111dp
 * square, a price, an optional sold count and an add-to-cart button forwarded to
 * DetailsAddCartListener. Every bind sends an exposure event. Its spm and position come from
 * moduleType, checked against the MODULE_ constants of DetailsRecommendModuleAdapter, so both
 * adapters report one module the same way. setModuleType stores the module and the parentGoodsId,
 * and both are read when a row binds.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;

public class DetailsSimilarAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    private DetailsAddCartListener detailsAddCartListener;
    /**
     * Stays 0 until setModuleType is called. Until then every event is the detail event at
     * position "02".
     */
    private int moduleType;
    private String parentGoodsId;

    public DetailsSimilarAdapter(List<GoodsListOutput> data) {
        super(R.layout.item_similar_module_goods, data);
    }

    /**
     * goods_id is always sent. parent_goods_id and extraInfo are sent only when non-empty. The map
     * is nested under "params".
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
        HashMap<String, Object> extMap = new HashMap<>();
        extMap.put("params", params);
        // With MODULE_SIMILAR (3) this yields the detail event at "01". With MODULE_CART_POPULAR
        // (1) it yields the cart event at "03". With MODULE_CART_RECENT_VIEW (2) it yields the
        // cart event at "02". Any other value, including 0 and MODULE_PRODUCT_RECENT_VIEW, keeps
        // the detail event at "02".
        AnalyseSPMEnums spm = AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS;
        String position = "02";
        if (moduleType == DetailsRecommendModuleAdapter.MODULE_CART_POPULAR) {
            spm = AnalyseSPMEnums.CART_SHOW_MODULE_GOODS;
            position = "03";
        } else if (moduleType == DetailsRecommendModuleAdapter.MODULE_CART_RECENT_VIEW) {
            spm = AnalyseSPMEnums.CART_SHOW_MODULE_GOODS;
            position = "02";
        } else if (moduleType == DetailsRecommendModuleAdapter.MODULE_SIMILAR) {
            spm = AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS;
            position = "01";
        }
        AnalyseManager.getInstance().afAnalyse(mContext, spm, extMap, position);
    }

    public void setDetailsAddCartListener(DetailsAddCartListener detailsAddCartListener) {
        this.detailsAddCartListener = detailsAddCartListener;
    }

    /**
     * Rows bound before this call report with the old module and parent id.
     */
    public void setModuleType(int moduleType, String parentGoodsId) {
        this.moduleType = moduleType;
        this.parentGoodsId = parentGoodsId;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {

        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvProductPrice = helper.getView(R.id.tv_product_price);
        TextView tvGoodsSold = helper.getView(R.id.tv_goods_sold);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        String bannerUrl = item.getImgUrl();
        // Both 111dp limits are converted to pixels for the current screen density before the
        // image is loaded.
        GlideUtils.intoRoundedWithCropCenterLimitSize(mContext, ivImg, bannerUrl, SizeUtils.dp2px(111.0f), SizeUtils.dp2px(111.0f));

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

        // Sends an event on every bind with no guard, so re-showing a card reports it again.
        analyseGoods(item.getGoodsId(), item.getExtra_info());

    }

    public interface DetailsAddCartListener {
        void onAddCart(GoodsListOutput item);
    }

}
