/*
 * Binds the product cards for one stock activity entry: image and price, plus a struck-through
 * market price and a discount badge when PayUtils says to show the market price. setActivityId
 * stores four values shared by every row, and these tag each row's show event, so it should be
 * called before binding. A jumpType of 2 picks the _GD variant of the show event; any other value
 * picks the plain one.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class NewStockItemAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    private String activityId;
    private String parentActivityId;
    /**
     * Entry-level index from setActivityId, sent as "index"; the row's own position goes out as
     * "com_pos".
     */
    private int index;
    private int jumpType;

    public NewStockItemAdapter(List<FeedDataOutput> list) {
        super(R.layout.item_flash_deals_goods, list);

    }

    /**
     * The index parameter becomes com_pos, while the field this.index becomes index. Each event
     * therefore places the card both within its own list and among the entries. extraInfo is put
     * even when empty or null.
     */
    private void analyseGoods(AnalyseSPMEnums analyseSPMEnums, int index, String goodsId, String extraInfo) {

        Map<String, Object> map = new HashMap<>();
        map.put("parent_activity_id", parentActivityId);
        map.put("index", this.index);
        map.put("goods_id", goodsId);
        map.put("com_pos", index);
        map.put("extraInfo", extraInfo);
        HashMap<String, Object> analyseMap = new HashMap<>();
        analyseMap.put("params", map);
        AnalyseManager.getInstance().afAnalyse(mContext, analyseSPMEnums, analyseMap, activityId);
    }


    public void setActivityId(String parentActivityId, String activityId, int index, int jumpType) {
        this.activityId = activityId;
        this.parentActivityId = parentActivityId;
        this.index = index;
        this.jumpType = jumpType;
    }


    @Override
    public void convert(BaseViewHolder helper, FeedDataOutput item) {


        BigDecimal price = item.getPrice();
        BigDecimal marketPrice = item.getMarketPrice();
        String imgUrl = item.getImgUrl();

        ImageView ivFlash = helper.getView(ViewIds3.iv_flash_img);

        TextView tvDiscount = helper.getView(ViewIds3.tv_flash_discount);
        TextView tvPrice = helper.getView(ViewIds3.tv_flash_price);
        TextView tvMarketPrice = helper.getView(ViewIds3.tv_flash_marketPrice);

        // Passes 8dp radii for two corners and 0 for the other two, with the view's current width
        // and height as the size limit.
        GlideUtils.intoRounded4RadiusWithCropCenterLimitSize(mContext, ivFlash, imgUrl, SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0, 0,ivFlash.getWidth(),ivFlash.getHeight());


        tvPrice.setText(PayUtils.getPrice(price));
        if (PayUtils.isShowMarketPrice(price, marketPrice)) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvDiscount.setVisibility(View.VISIBLE);
            tvMarketPrice.setText(PayUtils.getPrice(marketPrice));
            // setFlags replaces every paint flag with strike-through alone, so anti-aliasing is
            // switched back on right after.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.getPaint().setAntiAlias(true);

            // A discount label from the data takes priority. Only when there is none is a
            // percentage computed: a result of 30 shows "-30%", and a null result hides the badge.
            if (StringUtils.isNotEmpty(item.getDiscountLabel())) {
                tvDiscount.setText(item.getDiscountLabel());
            } else {
                BigDecimal discount = PayUtils.getDiscount(price, marketPrice);
                if (discount != null) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("-" + discount.toString() + "%");
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
            }

        } else {
            // Both views are hidden together, so a recycled card never shows an old market price
            // or discount.
            tvMarketPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);

        }
        int index = helper.getLayoutPosition();
        // jumpType comes from setActivityId; 2 chooses the _GD show event, and every other value,
        // including the default 0, chooses the plain one.
        if (jumpType == 2) {
            analyseGoods(AnalyseSPMEnums.SHOW_NEW_STOCK_GOODS_ACTIVITY_ENTRY_GD, index, item.getValue(), item.getExtraInfo());
        } else {
            analyseGoods(AnalyseSPMEnums.SHOW_NEW_STOCK_GOODS_ACTIVITY_ENTRY, index, item.getValue(), item.getExtraInfo());
        }

    }
}
