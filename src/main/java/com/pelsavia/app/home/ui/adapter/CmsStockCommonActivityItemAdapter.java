/*
 * Binds goods cells with an image, a price, an optional market price and a discount badge, and
 * logs an exposure event for each bound cell. setActivityId supplies the page id, activity id and
 * jump type. The analytics tag and the choice of event both depend on these values, so it should
 * run before rows bind.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewIds3;

public class CmsStockCommonActivityItemAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Until setActivityId runs, pageId is 0, activityId is null and jumpType is 0. That gives the
     * tag "0_null" and the event used for jump types other than 2.
     */
    private int pageId;
    private String activityId;
    private int jumpType;

    public CmsStockCommonActivityItemAdapter(List<GoodsListOutput> list) {
        super(R.layout.item_flash_deals_goods, list);
    }

    /**
     * Sends the position, goods id and extra info under "params", tagged with pageId and
     * activityId joined by an underscore. For example, page 12 and activity "A7" give "12_A7".
     */
    private void analyseGoods(AnalyseSPMEnums showTag, int layoutPosition, String goods_id, String extra_info) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("com_pos", layoutPosition);
        params.put("goods_id", goods_id);
        params.put("extraInfo", extra_info);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, showTag, map, pageId + "_" + activityId);
    }

    public void setActivityId(String activityId, int mPageId, int jumpType) {
        this.activityId = activityId;
        this.pageId = mPageId;
        this.jumpType = jumpType;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GoodsListOutput item) {
        BigDecimal price = item.getPrice();
        BigDecimal marketPrice = item.getMarketPrice();
        String imgUrl = item.getImgUrl();//商品图片URL
        ImageView flashImg = baseViewHolder.getView(ViewIds3.iv_flash_img);//商品图片
        TextView flashDiscount = baseViewHolder.getView(ViewIds3.tv_flash_discount);//折扣
        TextView flashPrice = baseViewHolder.getView(ViewIds3.tv_flash_price);//折扣价格
        TextView homePriceOther = baseViewHolder.getView(ViewIds3.tv_flash_marketPrice); //原价


        //加载图片
        GlideUtils.intoRounded4RadiusWithCropCenterLimitSize(mContext, flashImg, imgUrl,
                SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0, 0, flashImg.getWidth(), flashImg.getHeight());
        //工具类计算折扣和折扣价格
        flashPrice.setText(PayUtils.getPrice(price));

        // The market price and the discount badge are shown together here; if PayUtils rejects the
        // pair, both are hidden.
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            homePriceOther.setVisibility(View.VISIBLE);
            flashDiscount.setVisibility(View.VISIBLE);
            homePriceOther.setText(PayUtils.getPrice(marketPrice));
            homePriceOther.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            homePriceOther.getPaint().setAntiAlias(true);//抗锯齿
            // A server discount label takes priority. Otherwise the discount is computed from
            // price and market price and shown as "-30%" for a discount of 30, or hidden when the
            // computation returns null.
            if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
                flashDiscount.setText(item.getDiscountLabel());
            } else {
                BigDecimal discount = PayUtils.getDiscount(price, marketPrice);
                if (discount != null) {
                    flashDiscount.setVisibility(View.VISIBLE);
                    flashDiscount.setText("-" + discount.toString() + "%");
                } else {
                    flashDiscount.setVisibility(View.GONE);
                }
            }

        } else {
            homePriceOther.setVisibility(View.GONE);
            flashDiscount.setVisibility(View.GONE);
        }
        int layoutPosition = baseViewHolder.getLayoutPosition();
        // Jump type 2 logs the stock activity entry event; any other value logs the goods activity
        // entry GD event.
        if (jumpType == 2) {
            analyseGoods(AnalyseSPMEnums.SHOW_NEW_STOCK_ACTIVITY_ENTRY, layoutPosition, item.getGoodsId(), item.getExtra_info());
        } else {
            analyseGoods(AnalyseSPMEnums.SHOW_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD, layoutPosition, item.getGoodsId(), item.getExtra_info());
        }
    }
}
