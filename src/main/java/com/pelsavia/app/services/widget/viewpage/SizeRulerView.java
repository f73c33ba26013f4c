/*
 * Draws a size ruler as two rows, tick marks and labels, one of each per list entry. setData
 * clears both rows and has getTextViewListWidth build and measure a view pair for every entry. It
 * then gives each view a left margin so the ticks sit on evenly spaced positions across the screen
 * width, less a 15dp inset on each side, and the selected entry gets a wider icon tick. The two
 * view lists are indexed like the input list and are rebuilt together on each call.
 */
package com.pelsavia.app.services.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.SingleSizeRulerOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;

import java.util.ArrayList;
import java.util.List;

public class SizeRulerView extends LinearLayout {
    private LinearLayout rulerLayout;
    private LinearLayout rulerTypeLayout;

    private Context context;
    /**
     * Blank TextViews used as tick bars, one per input entry with null entries included, so index
     * i always matches list entry i.
     */
    private List<TextView> viewList = new ArrayList<>();
    /**
     * Labels are measured before layout so that their widths can set the label margins.
     */
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Read once at construction; the spacing uses the screen width, not this view's own width.
     */
    private int screenWidth;

    public SizeRulerView(Context context) {
        this(context, null);
    }

    public SizeRulerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SizeRulerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.size_ruler_view, this);
        this.rulerLayout = inflate.findViewById(R.id.ll_size_ruler);
        this.rulerTypeLayout = inflate.findViewById(R.id.ll_size_ruler_type);
        this.screenWidth = ScreenUtils.getScreenWidth();
    }

    /**
     * A null entry still gets a tick slot and an empty label. Measuring with UNSPECIFIED specs
     * gives each label its natural text width through getMeasuredWidth before it is attached.
     */
    private void getTextViewListWidth(List<SingleSizeRulerOutput> list) {
        for (SingleSizeRulerOutput singleSizeRulerOutput : list) {
            viewList.add(new TextView(context));
            TextView textView = new TextView(context);
            if (singleSizeRulerOutput != null) {
                textView.setText(singleSizeRulerOutput.getType());
            }
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(unspecifiedSpec, unspecifiedSpec);
            textViewList.add(textView);
        }
    }

    /**
     * The selected flag is set on the caller's own entry. Flags already set on other entries stay
     * as they are, and an index at or past the size selects nothing.
     */
    public void setData(List<SingleSizeRulerOutput> list, int selectIndex) {
        this.rulerLayout.removeAllViews();
        this.rulerTypeLayout.removeAllViews();
        textViewList.clear();
        viewList.clear();
        if (!CollectionUtils.isEmpty(list)) {
            // Example: on a 1080px screen where 15dp is 45px, four entries place the tick
            // positions (1080 − 90) / 3 = 330px apart.
            int size = list.size();
            // a single entry only uses the fixed first-item margins
            int uniformWidth = size > 1 ? (screenWidth - (SizeUtils.dp2px(15.0f) * 2)) / (size - 1) : 0;
            // Tells the next plain tick to also subtract the 7dp that the 14dp icon reaches past
            // its centre.
            boolean afterSelected = false;
            if (selectIndex < list.size()) {
                list.get(selectIndex).setSelect(true);
            }
            getTextViewListWidth(list);
            for (int i = 0; i < size; i++) {
                SingleSizeRulerOutput singleSizeRulerOutput = list.get(i);
                // A null entry adds no views but keeps its slot in both lists, so the next placed
                // view's margin counts from whatever view came before.
                if (singleSizeRulerOutput == null) {
                    continue;
                }
                TextView textView = this.viewList.get(i);
                LayoutParams layoutParams;
                if (singleSizeRulerOutput.isSelect()) {
                    // Half of the 14dp width comes off so the icon is centred on its position; at
                    // index 0, 8dp plus 7dp puts the centre at 15dp.
                    layoutParams = new LayoutParams(SizeUtils.dp2px(14.0f), SizeUtils.dp2px(8.0f));
                    if (i == 0) {
                        layoutParams.leftMargin = SizeUtils.dp2px(8.0f);
                    } else {
                        layoutParams.leftMargin = uniformWidth - SizeUtils.dp2px(7.0f);
                    }
                    afterSelected = true;
                } else {
                    layoutParams = new LayoutParams(SizeUtils.dp2px(1.0f), SizeUtils.dp2px(8.0f));
                    int tickSpacing = SizeUtils.dp2px(15.0f);
                    if (i != 0) {
                        if (afterSelected) {
                            tickSpacing = uniformWidth - SizeUtils.dp2px(7.0f);
                            afterSelected = false;
                        } else {
                            tickSpacing = uniformWidth;
                        }
                    }
                    // The 1dp comes off for the width of the previous 1dp tick. With 330px spacing
                    // and 3px per dp this gives 330 − 3 = 327px, or 330 − 21 − 3 = 306px right
                    // after the icon.
                    layoutParams.leftMargin = tickSpacing - SizeUtils.dp2px(1.0f);
                }
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(singleSizeRulerOutput.isSelect() ? R.mipmap.icon_size_ruler_select : R.color.color_d8d8d8);
                this.rulerLayout.addView(textView);
                TextView typeView = this.textViewList.get(i);
                // Margins are measured from the previous label's right edge, which is why the
                // neighbour's width is subtracted.
                LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The first label is left-aligned at the inset, so the label at i == 1 subtracts
                // that label's full width. The last label subtracts its own full width so it ends
                // on its position. The rest are centred, e.g. 330 − 60/2 − 40/2 = 280px.
                if (i == 0) {
                    layoutParams2.leftMargin = SizeUtils.dp2px(15.0f);
                } else if (i == size - 1) {
                    if (i == 1) {
                        layoutParams2.leftMargin = (uniformWidth - this.textViewList.get(0).getMeasuredWidth()) - typeView.getMeasuredWidth();
                    } else {
                        layoutParams2.leftMargin = (uniformWidth - (this.textViewList.get(i - 1).getMeasuredWidth() / 2)) - typeView.getMeasuredWidth();
                    }
                } else if (i == 1) {
                    layoutParams2.leftMargin = (uniformWidth - this.textViewList.get(0).getMeasuredWidth()) - (typeView.getMeasuredWidth() / 2);
                } else {
                    layoutParams2.leftMargin = (uniformWidth - (this.textViewList.get(i - 1).getMeasuredWidth() / 2)) - (typeView.getMeasuredWidth() / 2);
                }
                typeView.setLayoutParams(layoutParams2);
                this.rulerTypeLayout.addView(typeView);
            }
        }
    }
}
