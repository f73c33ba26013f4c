/*
 * Binds category header sections: a title with a "more" arrow and a tag flow of child categories.
 * A title tap acts only when the item has a route URL, opening it through SkipRouteUtils. A tag
 * tap prefers the child's route URL and otherwise falls back to GoodsSkipManager with the child's
 * name, type and value. Both kinds of tap report analytics that include the route and extra info.
 */
package com.pelsavia.app.category.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.tag.FlowLayout;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

/**
 * Description: 分类下子布局
 */
public class CategoryHeaderViewAdapter extends BaseQuickAdapter<CategoryTreeOutput, BaseViewHolder> {

    public CategoryHeaderViewAdapter(List<CategoryTreeOutput> data) {
        super(R.layout.holder_category_header_view, data);
    }

    /**
     * routeData is added only when the route is non-empty, but extraInfo is always put, even when
     * null; the map is sent wrapped under "params".
     */
    private void analyse(AnalyseSPMEnums event, int categoryPos, long categoryId, String categoryName, String routeUrl, String extraInfo) {
        Map<String, Object> param = new HashMap<>();
        param.put("index", categoryPos);
        param.put("category_id", categoryId);
        param.put("category_name", categoryName);
        if (!TextUtils.isEmpty(routeUrl)) {
            param.put("routeData", routeUrl);
        }
        param.put("extraInfo", extraInfo);
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", param);
        AnalyseManager.getInstance().afAnalyse(mContext, event, params);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryTreeOutput item) {
        RelativeLayout mRlTitle = helper.getView(ViewIds.rl_title);
        TextView mTvCategoryTagName = helper.getView(ViewIds.tv_category_tag_name);
        ImageView ivMore = helper.getView(ViewIds.iv_more);
        TagFlowLayout mFl = helper.getView(ViewIds.id_category_flowLayout);

        // The arrow uses the same empty-route test as the title click handler, so it shows exactly
        // when a tap on the title does something.
        ivMore.setVisibility(TextUtils.isEmpty(item.getRouteUrl())? View.GONE:View.VISIBLE);

        mRlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no route, the tap neither navigates nor reports an event.
                if(TextUtils.isEmpty(item.getRouteUrl())){
                    return;
                }

                SkipRouteUtils.skipRoute(item.getRouteUrl());
                analyse(AnalyseSPMEnums.ENTER_CATEGORY, helper.getLayoutPosition(), item.getId(), item.getName(), item.getRouteUrl(), item.getExtraInfo());
            }
        });


        // A new tag adapter is built on every bind from this item's child list; the tag listener
        // below indexes that same list by position.
        CategoryTagAdapter categoryTagAdapter = new CategoryTagAdapter(mContext, item.getChildCategory());

        mTvCategoryTagName.setText(item.getName());
        mFl.setAdapter(categoryTagAdapter);
        mFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The child list is read from the item again at click time, not captured at bind.
                CategoryTreeOutput categoryTreeOutput = item.getChildCategory().get(position);

                if (!TextUtils.isEmpty(categoryTreeOutput.getRouteUrl())) {
                    SkipRouteUtils.skipRoute(categoryTreeOutput.getRouteUrl());
                } else {
                    GoodsSkipManager.skip(categoryTreeOutput.getName(), categoryTreeOutput.getType(), categoryTreeOutput.getValue());
                }

                // Reported after navigating, for both the route and the fallback path; position is
                // the tag's index within the child list.
                analyse(AnalyseSPMEnums.SECOND_CATEGORY, position, categoryTreeOutput.getId(), categoryTreeOutput.getName(), categoryTreeOutput.getRouteUrl(), categoryTreeOutput.getExtraInfo());
                return false;
            }
        });
    }
}
