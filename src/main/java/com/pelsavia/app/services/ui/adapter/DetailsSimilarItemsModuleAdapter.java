/*
 * Binds the similar-goods rows on a product detail screen. Each row shows an image, a price, an
 * optional sold count and an add-to-cart icon, and the icon passes the row's item to a listener
 * set from outside. While the hasReported flag is true, every bind also sends one analytics event
 * for that row, tagged with the parent goods id given to the constructor. Binds made before
 * setHasReported(true) send nothing, and binding the same row again sends again.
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
import java.util.Map;

public class DetailsSimilarItemsModuleAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Gates the analytics call in convert. It starts false, so nothing is reported until
     * setHasReported(true) is called.
     */
    private boolean hasReported;
    private String parentGoodsId;
    private DetailsAddCartListener detailsAddCartListener;

    public DetailsSimilarItemsModuleAdapter(List<GoodsListOutput> data, String parentGoodsId) {
        super(R.layout.item_similar_module_goods, data);
        this.parentGoodsId = parentGoodsId;
    }

    /**
     * Builds the nested map {"params": {...}}. goods_id is always present, parent_goods_id and
     * extraInfo only when non-empty, and gdVersion is fixed at 2. The map then goes to the
     * analytics manager with the module-show event and the code "01".
     */
    private void analyseGoods(String goodsId, String extra_info) {
        Map<String,Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        if(!TextUtils.isEmpty(parentGoodsId)) {
            params.put("parent_goods_id", parentGoodsId);
        }
        if(!TextUtils.isEmpty(extra_info)) {
            params.put("extraInfo", extra_info);
        }
        params.put("gdVersion",2);
        Map<String,Object> map = new HashMap<>();
        map.put("params",params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.PRODUCT_DETAIL_SHOW_MODULE_GOODS, map, "01");
    }

    public void setDetailsAddCartListener(DetailsAddCartListener detailsAddCartListener) {
        this.detailsAddCartListener = detailsAddCartListener;
    }

    public void setHasReported(boolean hasReported) {
        this.hasReported = hasReported;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvProductPrice = helper.getView(R.id.tv_product_price);
        TextView tvGoodsSold = helper.getView(R.id.tv_goods_sold);
        ImageView ivAddCart = helper.getView(R.id.iv_add_cart);

        String goodsImg = item.getImgUrl();
        GlideUtils.intoFit(mContext, ivImg, goodsImg);
        tvProductPrice.setText(PayUtils.getPrice(item.getPrice()));
        // The sold label shows only when isNotZero holds for the sold value. Otherwise it is
        // hidden, so a recycled row does not keep an earlier item's count.
        if (StringUtils.isNotZero(item.getSold())) {
            tvGoodsSold.setText(mContext.getString(R.string.title_sold, StringUtils.getSoldString(item.getSold().intValue())));
            tvGoodsSold.setVisibility(View.VISIBLE);
        } else {
            tvGoodsSold.setVisibility(View.GONE);
        }

        ivAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it after the rows are bound still
                // works. While it is null, a click does nothing.
                if(detailsAddCartListener != null) {
                    detailsAddCartListener.onAddCart(item);
                }
            }
        });

        if(hasReported) {
            LogUtils.d("report Similar goods position = " + helper.getLayoutPosition());
            analyseGoods(item.getGoodsId(), item.getExtra_info());
        }

    }

    public interface DetailsAddCartListener {
        void onAddCart(GoodsListOutput item);
    }
}
