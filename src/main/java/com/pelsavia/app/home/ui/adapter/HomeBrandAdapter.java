/*
 * Binds each brand FeedDataOutput to a card with a title, two rounded images and either a subtitle
 * or two prices. A tap on the goods area navigates through GoodsSkipManager with the item's title,
 * type and value, then sends MAIN_PAGE_ENTRANCE_EVENT with the item's value and the fixed
 * custom_id "11". The subtitle and the price row exclude each other: an empty subtitle shows the
 * prices, otherwise the subtitle shows.
 */
package com.pelsavia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.FeedDataOutput;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.enums.AnalyseEventEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.PayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds3;

public class HomeBrandAdapter extends BaseQuickAdapter<FeedDataOutput, BaseViewHolder> {
    public HomeBrandAdapter(List<FeedDataOutput> data) {
        super(R.layout.item_home_brands, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final FeedDataOutput item) {
        //设置标题
        TextView tv_brands_title1 = helper.getView(ViewIds3.tv_brands_title1);
        TextView tv_brands_sub_title1 = helper.getView(ViewIds3.tv_brands_sub_title1);
        tv_brands_title1.setText(item.getTitle());
        ImageView imageView1 = helper.getView(ViewIds3.iv_brands_image11);
        ImageView imageView2 = helper.getView(ViewIds3.iv_brands_image12);

//        展示 金额与图片
        LinearLayout ll_amount = helper.getView(ViewIds3.ll_amount);
        TextView tv_amount1 = helper.getView(ViewIds3.tv_amount1);
        TextView tv_amount2 = helper.getView(ViewIds3.tv_amount2);
        RelativeLayout rl_goodsList = helper.getView(ViewIds3.rl_goodsList);
        // Both branches set the visibility of the subtitle and the amount row, so a recycled card
        // carries no state over. With an empty subtitle, for example, the two prices come from
        // getFirst_price and getSecond_price, formatted by PayUtils.getPrice.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            tv_brands_sub_title1.setVisibility(View.GONE);
            tv_amount1.setText(PayUtils.getPrice(item.getFirst_price()));
            tv_amount2.setText(PayUtils.getPrice(item.getSecond_price()));
            ll_amount.setVisibility(View.VISIBLE);
        } else {
//            设置副标题
            tv_brands_sub_title1.setVisibility(View.VISIBLE);
            tv_brands_sub_title1.setText(item.getSubTitle());
            ll_amount.setVisibility(View.GONE);
        }
        // The images load with the context from Utils.getContext rather than the adapter's
        // mContext.
        GlideUtils.intoRounded(Utils.getContext(), imageView1, item.getFirst_imgUrl());
        GlideUtils.intoRounded(Utils.getContext(), imageView2, item.getSecond_imgUrl());
        // Only rl_goodsList gets a click listener in this adapter; it replaces the previous one on
        // each bind and captures the current item.
        rl_goodsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipInfo(item);
            }
        });
    }

    /**
     * Navigation runs before the analytics event is sent.
     */
    private void skipInfo(FeedDataOutput item) {
        GoodsSkipManager.skip(item.getTitle(), item.getType(), item.getValue());
        analyseInfo(item.getValue());
    }

    private void analyseInfo(String itemId) {
        Map<String, Object> analyseParams = new HashMap<>();
        analyseParams.put("item_id", itemId);
        // The same constant goes out for every brand card; only item_id changes.
        analyseParams.put("custom_id", "11");
        AnalyseManager.getInstance().analyse(mContext, AnalyseEventEnums.MAIN_PAGE_ENTRANCE_EVENT, analyseParams);
    }
}
