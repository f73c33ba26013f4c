/*
 * Binds goods cards in a category goods list: image, rating with comment count, price and sold
 * count. Each bind reports a show event, and each tap reports a click event and then opens the
 * goods through GoodsSkipManager. Every event carries the sort order and front category stored
 * through setOrderBy and setValueData, so the host should set those before rows are bound for
 * events to carry current values.
 */
package com.pelsavia.app.category.ui.adapter;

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
import com.pelsavia.app.services.enums.GoodsListPageEnum;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.utils.NumberUtils;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewIds;

/**
 * Description: 分类 商品列表
 */
public class CategoryGoodsListAdapter extends BaseQuickAdapter<GoodsListOutput, BaseViewHolder> {

    /**
     * Sent as sort_value in every event; it starts as "8" until setOrderBy replaces it.
     */
    private String orderBy = "8";
    /**
     * Sent as front_category_id and front_category_name; both are null until setValueData is
     * called.
     */
    private String value;
    private String valueName;

    public CategoryGoodsListAdapter() {
        super(R.layout.holder_category_goods);
    }

    /**
     * Builds the inner parameter map, adds extraInfo only when StringUtils.isNotEmpty accepts it,
     * and sends it wrapped under the single key "params".
     */
    private void analyseGoods(AnalyseSPMEnums event, int goodsPos, String goodsId, String extraInfo) {
        Map<String, Object> param = new HashMap<>();
        param.put("index", goodsPos);
        param.put("goods_id", goodsId);
        param.put("sort_value", orderBy);
        param.put("front_category_id", value);
        param.put("front_category_name", valueName);
        if (StringUtils.isNotEmpty(extraInfo)) {
            param.put("extraInfo", extraInfo);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("params", param);
        AnalyseManager.getInstance().afAnalyse(mContext, event, params);
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setValueData(String value, String valueName) {
        this.value = value;
        this.valueName = valueName;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsListOutput item) {
        ImageView mIvGoodsImage = helper.getView(ViewIds.iv_goods_image);
        MaterialRatingBar mRatingBar = helper.getView(ViewIds.rating_bar);
        TextView mTvCommentCount = helper.getView(ViewIds.tv_comment_count);
        TextView mTvPrice = helper.getView(ViewIds.tv_price);
        TextView mTvSoldCount = helper.getView(ViewIds.tv_sold_count);

        // The image is limited to a fixed 102dp square whatever the view's actual size.
        GlideUtils.intoRoundedWithCropCenterLimitSize(mContext, mIvGoodsImage, item.getImgUrl(), SizeUtils.dp2px(102f), SizeUtils.dp2px(102f));

        // The rating and count appear only when both the score and the comment count are positive;
        // for example, score 4.5 with 0 comments hides both.
        if (item.getScore() > 0 && item.getCommentNumber() > 0) {
            mRatingBar.setVisibility(View.VISIBLE);
            mTvCommentCount.setVisibility(View.VISIBLE);
            // The raw score goes through NumberUtils.getNewComment before it becomes the bar's
            // rating.
            mRatingBar.setRating(NumberUtils.getNewComment((float) item.getScore()));
            String commentStr = "(" + item.getCommentNumber() + ")";
            mTvCommentCount.setText(commentStr);
        } else {
            mRatingBar.setVisibility(View.GONE);
            mTvCommentCount.setVisibility(View.GONE);
        }

        //价格
        mTvPrice.setText(PayUtils.getPrice(item.getPrice()));
        //已售
        if (StringUtils.isNotZero(item.getSold())) {
            // intValue() narrows the sold count to an int before StringUtils.getSoldString formats
            // it.
            mTvSoldCount.setText(mContext.getString(R.string.title_sold, StringUtils.getSoldString(item.getSold().intValue())));
            mTvSoldCount.setVisibility(View.VISIBLE);
        } else {
            mTvSoldCount.setVisibility(View.GONE);
        }

        // Reported on every bind, so rows bound again after scrolling report again.
        analyseGoods(AnalyseSPMEnums.SHOW_CAT_GOODS, helper.getLayoutPosition(), item.getGoodsId(), item.getExtra_info());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time here, so the index can differ from the
                // one in the show event if rows have moved since binding.
                analyseGoods(AnalyseSPMEnums.CLICK_CAT_GOODS, helper.getLayoutPosition(), item.getGoodsId(), item.getExtra_info());
                GoodsSkipManager.skip(GoodsListPageEnum.CATEGORY_PAGE_GOODS, item.getGoodsName(), item.getType(), item.getGoodsId(), item.getExtra_info());
            }
        });
    }
}
