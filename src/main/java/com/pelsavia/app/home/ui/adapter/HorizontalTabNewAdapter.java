/*
 * Binds a horizontal tab strip whose selected tab is outlined and set in bold. When a color string
 * has been set through setTabColor, it colors all tab text and the outline is built in code in
 * that color. Without a color, the selected tab uses a drawable resource instead. Unselected tabs
 * always get a transparent background.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;
import com.pelsavia.app.base.util.SizeUtils;

import java.util.List;

import unnamed.DrawableIds5;
import unnamed.ViewIds3;

public class HorizontalTabNewAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {
    /**
     * Parsed at each bind, so any new value takes effect when the rows are next bound.
     */
    private String tabColor;

    public HorizontalTabNewAdapter(List<ComponentItemOutput> data) {
        super(R.layout.item_horizontal_tab_new, data);
    }

    public void setTabColor(String color) {
        tabColor = color;
    }

    @Override
    public void convert(BaseViewHolder holder, ComponentItemOutput item) {
        TextView textView = holder.getView(ViewIds3.tv_tab_title);
        textView.setText(item.getTitle());

        if (!TextUtils.isEmpty(tabColor)) {
            textView.setTextColor(Color.parseColor(tabColor));
            if (item.isSelect()) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // A new rounded rectangle is made for each selected bind: corners of 11dp and a
                // 1dp stroke in the tab color, with no fill set.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(SizeUtils.dp2px(11));
                drawable.setStroke(SizeUtils.dp2px(1), Color.parseColor(tabColor));
                textView.setBackground(drawable);
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Clearing the background matters because a recycled view may still hold a
                // selected tab's outline.
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            if (item.isSelect()) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // In this branch the text color is not set, so it keeps the layout's color or one
                // set on an earlier bind.
                textView.setBackgroundResource(DrawableIds5.corner_ffffff8_stroke);
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
