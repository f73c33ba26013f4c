/*
 * Renders one list entry of a product detail page: an optional top spacer, a title row and one row
 * per sub-component. The title and each sub-row are ListCommonComponentView instances, bound with
 * false for the title and true for the sub-rows.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ListComponentOutput;
import com.pelsavia.app.base.util.CollectionUtils;

import java.util.List;

import unnamed.ViewIds;

/**
 * @Description: 商品详情列表单个组件视图
 */

public class GoodsDetailListChildComponentView extends RelativeLayout {

    public ListCommonComponentView titleView;
    public LinearLayout subContentLayout;
    public View spaceView;

    /**
     * Holds the last bound entry.
     */
    public ListComponentOutput component;

    public GoodsDetailListChildComponentView(Context context) {
        this(context, null);
    }

    public GoodsDetailListChildComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailListChildComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_list_child_component, this);

        titleView = view.findViewById(ViewIds.title_view);
        subContentLayout = view.findViewById(ViewIds.ll_sub_content);
        spaceView = view.findViewById(ViewIds.view_space);
    }

    public void bind(String goodsId, ListComponentOutput data, boolean showSpace, String from) {
        this.component = data;

        // The parent decides the spacer, showing it on every entry except the last.
        spaceView.setVisibility(showSpace ? VISIBLE : GONE);

        titleView.bindData(goodsId, data, false, from);

        List<ListComponentOutput> subComponents = data.getSubComponents();

        // With no sub-components the sub-layout is hidden and the method returns before adding
        // rows.
        if (CollectionUtils.isEmpty(subComponents)) {
            subContentLayout.setVisibility(GONE);
            return;
        } else {
            subContentLayout.setVisibility(VISIBLE);
        }

        // Adds one new row per sub-component, in list order, to whatever rows the layout already
        // holds.
        for (ListComponentOutput subComponent : subComponents) {
            ListCommonComponentView subContentView = new ListCommonComponentView(getContext());
            subContentView.bindData(goodsId, subComponent, true, from);
            subContentLayout.addView(subContentView);
        }
    }
}
