/*
 * Binds recommended goods cards for modules on the cart and product detail pages. Each card has an
 * image with 8dp rounded corners, a price and an add-to-cart button. Every bind sends an exposure
 * analytics event. setModuleType stores the module and the parentGoodsId, and analyseGoods reads
 * both when a row binds, so set them before rows appear. DetailsSimilarAdapter reuses the MODULE_
 * constants to choose its own event.
 */
package com.pelsavia.app.services.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;

import androidx.core.view.ViewCompat;

public class DetailsRecommendModuleAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    private DetailsAddCartListener detailsAddCartListener;
    /**
     * Stays 0 until setModuleType is called. Only MODULE_CART_POPULAR, MODULE_CART_RECENT_VIEW and
     * MODULE_SIMILAR change the event.
     */
    private int moduleType;
    private String parentGoodsId;
    /**
     * 购物车最受欢迎
     */
    public static final int MODULE_CART_POPULAR = 1;


    /**
     * 购物车最近浏览
     */
    public static final int MODULE_CART_RECENT_VIEW = 2;


    public static final int MODULE_SIMILAR = 3;

    /**
     * This module has no branch of its own in analyseGoods. It gets the default detail event at
     * position "02", the same as moduleType 0.
     */
    public static final int MODULE_PRODUCT_RECENT_VIEW = 4;

    public DetailsRecommendModuleAdapter(List<GoodsListOutput> data) {
        super(R.layout.item_most_recommend_module_goods, data);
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
        // MODULE_CART_POPULAR sends the cart event at "03" and MODULE_CART_RECENT_VIEW the cart
        // event at "02". MODULE_SIMILAR sends the detail event at "01". Any other value sends the
        // detail event at "02".
        AnalyseSPMEnums spm = AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS;
        String position = "02";
        if (moduleType == MODULE_CART_POPULAR) {
            spm = AnalyseSPMEnums.CART_SHOW_MODULE_GOODS;
            position = "03";
        } else if (moduleType == MODULE_CART_RECENT_VIEW) {
            spm = AnalyseSPMEnums.CART_SHOW_MODULE_GOODS;
            position = "02";
        } else if (moduleType == MODULE_SIMILAR) {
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
        // The transition name is unique per goods id, so a shared-element transition can match
        // this image. For example, id 42 gives "goods_detail_42".
        ViewCompat.setTransitionName(ivImg, "goods_detail_" + item.getGoodsId());
        LinearLayout llLayout = helper.getView(R.id.ll_layout);
        TextView tvProductPrice = helper.getView(R.id.tv_product_price);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        String bannerUrl = item.getImgUrl();
        GlideUtils.intoFitWithRadius(mContext, ivImg, bannerUrl, SizeUtils.dp2px(8.0f));

        tvProductPrice.setText(PayUtils.getPrice(item.getPrice()));

        // The listener is set again on every bind and captures the current item, so a recycled
        // card adds the goods it now shows.
        ivAddCart.setOnClickListener(view -> {
            if (detailsAddCartListener != null) {
                detailsAddCartListener.onAddCart(item);
            }
        });

        // Sends an event on every bind with no guard, so a card scrolled back into view reports
        // again.
        analyseGoods(item.getGoodsId(), item.getExtra_info());

    }

    public interface DetailsAddCartListener {
        void onAddCart(GoodsListOutput item);
    }

}
