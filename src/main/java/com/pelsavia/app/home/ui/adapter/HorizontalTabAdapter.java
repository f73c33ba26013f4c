/*
 * Binds a horizontal tab strip. The selected tab shows an indicator and bold text, and other tabs
 * are normal weight with no indicator. One optional color string set through setTabColor colors
 * every tab's text, with a resource color as the fallback.
 */
package com.pelsavia.app.home.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.ComponentItemOutput;

import java.util.List;

import unnamed.ViewIds3;

public class HorizontalTabAdapter extends BaseQuickAdapter<ComponentItemOutput, BaseViewHolder> {
    /**
     * A color string read by Color.parseColor at each bind; null or empty selects the default
     * color.
     */
    private String tabColor;

    public HorizontalTabAdapter(List<ComponentItemOutput> data) {
        super(R.layout.item_horizontal_tab, data);
    }

    public void setTabColor(String color) {
        tabColor = color;
    }

    @Override
    public void convert(BaseViewHolder holder, ComponentItemOutput item) {
        TextView textView = holder.getView(ViewIds3.tv_tab_title);
        ImageView ivIndicator = holder.getView(ViewIds3.tv_indicator);
        textView.setText(item.getTitle());
        ivIndicator.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

        // The stroke thickens the glyphs on every tab, selected or not; selection adds bold weight
        // on top of it.
        TextPaint paint = textView.getPaint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (!TextUtils.isEmpty(tabColor)) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as one missing its leading '#'.
            textView.setTextColor(Color.parseColor(tabColor));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        textView.setTypeface(Typeface.defaultFromStyle(item.isSelect() ? Typeface.BOLD : Typeface.NORMAL));
    }
}
