/*
 * Binds each goods row of a bought-together module: SKU image, SKU name, quantity, price, sold
 * count, a selection toggle and a tappable SKU area. Selection state is stored on the
 * GoodsListOutput itself through setBuySelected, so a rebound row restores its check mark from the
 * item, and the listener receives the goods id and the new state. Every bind logs a show event
 * pairing the goods id with the parent goods id set through setParentGoodsId. Rows without SKU
 * info return before any view is touched.
 */
package com.pelsavia.app.category.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsItemDataOutput;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.callback.BoughtTogetherListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds;

public class DetailsBoughtTogetherModuleAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Optional; both click handlers check it for null at click time.
     */
    private BoughtTogetherListener boughtTogetherListener;
    /**
     * Sent with every show event as parent_goods_id; it is null until setParentGoodsId is called.
     */
    private String parentGoodsId;

    public DetailsBoughtTogetherModuleAdapter(List<GoodsListOutput> data) {
        super(R.layout.item_bought_together_module_goods, data);
    }

    /**
     * extraInfo is added only when it is non-empty. The goods fields sit in an inner map under the
     * key params, and unlike the other adapters' loggers, no extra message argument is passed.
     */
    private void analyseGoods(String itemId,String extraInfo) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("goods_id",itemId);
        params.put("parent_goods_id",parentGoodsId);
        if (!TextUtils.isEmpty(extraInfo)) {
            params.put("extraInfo",extraInfo);
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("params",params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.BOUGHT_TOGETHER_SHOW_MODULE_GOODS,map);
    }


    public void setBoughtTogetherListener(BoughtTogetherListener boughtTogetherListener) {
        this.boughtTogetherListener = boughtTogetherListener;
    }

    public void setParentGoodsId(String parentGoodsId) {
        this.parentGoodsId = parentGoodsId;
    }

    @Override
    public void convert(BaseViewHolder helper,final GoodsListOutput item) {

        // SKU info is needed for the name, quantity and price below, so rows without it bind
        // nothing.
        if (item.getSkuInfo() == null) {
            return;
        }
        GoodsItemDataOutput output = item.getSkuInfo();
        ImageView iv_img = helper.getView(ViewIds.iv_img);
        TextView tv_product_price = helper.getView(ViewIds.tv_product_price);
        TextView tv_goods_sold = helper.getView(ViewIds.tv_goods_sold);
        final ImageView iv_select = helper.getView(ViewIds.iv_select);

        TextView tv_sku_name = helper.getView(ViewIds.tv_sku_name);
        TextView tv_number = helper.getView(ViewIds.tv_number);
        LinearLayout ll_zero_view = helper.getView(ViewIds.sku_layout);
        ll_zero_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the SKU area reach the listener only for items that have a goods id.
                if (!TextUtils.isEmpty(item.getGoodsId()) && boughtTogetherListener != null) {
                    boughtTogetherListener.onClickSku(item);
                }
            }
        });
        // The check mark is restored from the item on every bind, since the view may have been
        // recycled from another row.
        iv_select.setSelected(item.isBuySelected());

        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getGoodsId())) {
                    // The item is updated from the old view state first, then the view is flipped,
                    // so both end at the same value; for example, an unselected row becomes
                    // selected in both, and onSelect then gets true.
                    item.setBuySelected(!iv_select.isSelected());
                    iv_select.setSelected(!iv_select.isSelected());
                    if (boughtTogetherListener != null) {
                        boughtTogetherListener.onSelect(item.getGoodsId(), iv_select.isSelected());
                    }
                }
            }
        });
        tv_sku_name.setText(item.getSkuInfo().getSkuName());
        int minPurchaseQuantity = item.getSkuInfo().getMinPurchaseQuantity();
        int totalNum;
        // The shown quantity is never below the minimum purchase quantity: num 1 with minimum 3
        // shows x3, and num 5 with minimum 3 shows x5.
        if (item.getSkuInfo().getNum() > minPurchaseQuantity) {
            totalNum = item.getSkuInfo().getNum();
        } else {
            totalNum = minPurchaseQuantity;
        }

        tv_number.setText("x" + totalNum);
        String imgUrl = item.getImgUrl();
        // The image is capped at 111 dp square, whatever the view's current size.
        GlideUtils.intoRoundedWithCropCenterLimitSize(mContext, iv_img, imgUrl, SizeUtils.dp2px(111),SizeUtils.dp2px(111));
        BigDecimal salePrice = output.getPrice();
        // The SKU price is used unless it is null or not above 0, in which case the goods price
        // replaces it. A positive wholesale price then takes precedence over both. For example,
        // SKU price 0, goods price 12.50 and a null wholesale price show 12.50.
        if (salePrice == null || salePrice.compareTo(new BigDecimal(0)) <= 0) {
            salePrice = item.getPrice();
        }

        BigDecimal wholesalePrice = item.getWholesalePrice();
        if (wholesalePrice == null || wholesalePrice.compareTo(new BigDecimal(0)) <= 0) {
            wholesalePrice = salePrice;
        }
        tv_product_price.setText(PayUtils.getPrice(wholesalePrice));

        if (StringUtils.isNotZero(item.getSold())) {
            // The sold value's intValue is formatted by StringUtils.getSoldString before it fills
            // the title_sold string.
            tv_goods_sold.setText(mContext.getString(R.string.title_sold, StringUtils.getSoldString(item.getSold().intValue())));
            tv_goods_sold.setVisibility(View.VISIBLE);
        } else {
            tv_goods_sold.setVisibility(View.GONE);
        }

        // Logged on every bind, so each time a row scrolls back into view another show event is
        // sent.
        analyseGoods(item.getGoodsId(),item.getExtra_info());
    }
}
