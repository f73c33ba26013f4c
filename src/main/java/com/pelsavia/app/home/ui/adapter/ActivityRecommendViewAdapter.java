/*
 * Binds recommended feed items to an image, a price and an optional struck-through market price,
 * and logs an exposure event for each bound row.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;

import unnamed.ViewIds3;

public class ActivityRecommendViewAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {

    /**
     * Keyword and activity id are set by setBaseInfo. Call it before rows bind; otherwise events
     * go out without a keyword and with a null activity id.
     */
    private String keyword;
    private String activityId;

    public ActivityRecommendViewAdapter() {
        super(R.layout.item_activity_recommend_view);
    }

    /**
     * Logs the position and goods id, adds the keyword only when it is not empty, and passes
     * activityId as the extra argument of the analytics call.
     */
    private void analyseGoods(int layoutPosition, String value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("index", layoutPosition);
        params.put("goods_id", value);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("key_word", keyword);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", params);
        AnalyseManager.getInstance().afAnalyse(mContext, AnalyseSPMEnums.SHOW_NEW_STOCK_RECOMMEND_GOODS, map, activityId);
    }

    public void setBaseInfo(String activityId, String keyword) {
        this.activityId = activityId;
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FeedDataOutput feedDataOutputs) {
        ImageView flashImg = baseViewHolder.getView(ViewIds3.home_recent_image);
        TextView productPrice = baseViewHolder.getView(ViewIds3.tv_product_price);
        TextView productPriceOther = baseViewHolder.getView(ViewIds3.tv_product_market_price);


        String imgUrl = feedDataOutputs.getImgUrl();
        //加载图片
        GlideUtils.intoRoundedWithCropCenterLimitSize(mContext, flashImg, imgUrl, flashImg.getWidth(), flashImg.getHeight());

        productPrice.setText(PayUtils.getPrice(feedDataOutputs.getPrice()));

        // PayUtils decides whether the market price shows. When it does, the price gets a
        // strike-through, anti-aliased paint; otherwise it is hidden, so a recycled row does not
        // keep an old price.
        if (PayUtils.isShowMarketPrice(feedDataOutputs.getPrice(), feedDataOutputs.getMarketPrice())) {
            productPriceOther.setVisibility(View.VISIBLE);
            productPriceOther.setText(PayUtils.getPrice(feedDataOutputs.getMarketPrice()));
            productPriceOther.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            productPriceOther.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            productPriceOther.setVisibility(View.GONE);
        }
        // Runs on every bind, so a row scrolled back into view is logged again with its current
        // layout position.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        analyseGoods(layoutPosition, feedDataOutputs.getValue());
    }
}
