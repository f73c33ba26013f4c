/*
 * Styles the quick filter chips of a search screen. An item with style 1 and a non-empty text
 * color gets a rounded drawable built in code. When selected, it is filled with that color and has
 * white text; when not, it is outlined in that color with matching text, and it is bold either
 * way. Every other item uses the shared selector background, driven by the view's selected state,
 * with stroke-thickened dark text. If Color.parseColor cannot read the given color, the custom
 * branch falls back to fixed default colors.
 */
package com.pelsavia.app.services.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.QuickFilterOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;

public class SearchQuickFilterAdapter extends BaseQuickAdapter<QuickFilterOutput, BaseViewHolder> {

    public SearchQuickFilterAdapter() {
        super(R.layout.item_search_goods_quick_filter);
    }

    @Override
    public void convert(BaseViewHolder helper, QuickFilterOutput item) {
        TextView textView = helper.getView(R.id.item_text);
        textView.setText(item.getName());
        // Both conditions must hold for the custom look; style 1 without a color gets the common
        // look.
        if (item.getStyle() == 1 && !TextUtils.isEmpty(item.getTextColor())) {
            if (item.isSelect()) {
                setCustomColorSelect(textView, item.getTextColor());//选中态
            } else {
                setCustomColorUnselect(textView, item.getTextColor());//非选中态
            }
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Replaces any drawable built in code that a recycled view kept from the style-1
            // branch.
            textView.setBackgroundResource(R.drawable.selector_search_quick_common_item);
            textView.setSelected(item.isSelect());
            //添加粗体效果
            TextPaint paint = textView.getPaint();
            // A width of 1 with FILL_AND_STROKE thickens the glyphs instead of switching to a bold
            // typeface.
            paint.setStrokeWidth(1f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Outline look: a 1dp stroke in the given color with text in the same color, and no fill color
     * set on the drawable.
     */
    private void setCustomColorUnselect(TextView textView, String textColor2) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SizeUtils.dp2px(2f));
        try {
            if (!TextUtils.isEmpty(textColor2)) {
                drawable.setStroke(SizeUtils.dp2px(1f),Color.parseColor(textColor2));
                textView.setTextColor(Color.parseColor(textColor2));
            } else {
                drawable.setColor(Color.parseColor("#EBEBEB"));
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            drawable.setColor(Color.parseColor("#EBEBEB"));
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackground(drawable);
        }
    }

    /**
     * Selected look: solid fill in the given color with white text, using the same 2dp corners as
     * the outline look.
     */
    private void setCustomColorSelect(TextView textView, String tagColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(SizeUtils.dp2px(2f));
        try {
            if (!TextUtils.isEmpty(tagColor)) {
                drawable.setColor(Color.parseColor(tagColor));
                textView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                drawable.setColor(Color.parseColor("#FFD459"));
                textView.setTextColor(Color.parseColor("#333333"));
            }
            textView.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            drawable.setColor(Color.parseColor("#FFD459"));
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackground(drawable);
        }
    }
}
