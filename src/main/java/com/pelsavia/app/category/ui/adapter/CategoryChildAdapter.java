/*
 * Binds one row per category: its name, a tag flow of its child categories, and clicks that
 * navigate through GoodsSkipManager and report analytics. A tap on the row reports ENTER_CATEGORY
 * with the row's layout position. A tap on a tag reports SECOND_CATEGORY with the tag's index in
 * the child list.
 */
package com.pelsavia.app.category.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CategoryTreeOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.widget.tag.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewIds;

/**
 * Description: 分类下子布局
 */
public class CategoryChildAdapter extends BaseQuickAdapter<CategoryTreeOutput, BaseViewHolder> {

    public CategoryChildAdapter(List<CategoryTreeOutput> data) {
        super(R.layout.holder_category_tag, data);
    }

    /**
     * Wraps index, category id and name in an inner map stored under the single key "params"
     * before sending the event.
     */
    private void analyse(AnalyseSPMEnums event, int categoryPos, long categoryId, String categoryName) {
        Map<String, Object> param = new HashMap<>();
        param.put("index", categoryPos);
        param.put("category_id", categoryId);
        param.put("category_name", categoryName);

        HashMap<String, Object> params = new HashMap<>();
        params.put("params", param);
        AnalyseManager.getInstance().afAnalyse(mContext, event, params);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryTreeOutput item) {
        if (item == null) {
            return;
        }

        List<CategoryTreeOutput> childCategory = item.getChildCategory();

        RelativeLayout mRlAllContainer = helper.getView(ViewIds.rl_all_container);
        TextView mTvCategoryTagName = helper.getView(ViewIds.tv_category_tag_name);
        TagFlowLayout mFl = helper.getView(ViewIds.id_category_flowLayout);

        // When CollectionUtils.isEmpty reports no children, the flow layout is only hidden; its
        // adapter and listener are not replaced.
        if (CollectionUtils.isEmpty(childCategory)) {
            mFl.setVisibility(View.GONE);
        } else {
            mFl.setVisibility(View.VISIBLE);
            mFl.setAdapter(new CategoryTagAdapter(mContext, childCategory));

            // The lambda captures this row's childCategory, so the tag position indexes the same
            // list the tag adapter was built from.
            mFl.setOnTagClickListener((view, position, parent) -> {
                CategoryTreeOutput secondBean = childCategory.get(position);
                GoodsSkipManager.skip(secondBean.getName(), secondBean.getType(), secondBean.getValue());

                analyse(AnalyseSPMEnums.SECOND_CATEGORY, position, secondBean.getId(), secondBean.getName());
                return false;
            });
        }

        String name = item.getName();
        String type = item.getType();
        String value = item.getValue();
        long categoryId = item.getId();
        // These values are read once at bind time and captured by the row click listener below, so
        // a click reports the position the row had when it was bound.
        int categoryPos = helper.getLayoutPosition();

        mRlAllContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsSkipManager.skip(name, type, value);
                analyse(AnalyseSPMEnums.ENTER_CATEGORY, categoryPos, categoryId, name);
            }
        });

        mTvCategoryTagName.setText(name);

    }
}
