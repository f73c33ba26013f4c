/*
 * A container that turns a list of size strings into stacked `SingleSizeView` cells, each 46dp
 * high and as wide as the parent. Only the first cell is bound as selected.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelsavia.app.base.util.SizeUtils;

import java.util.List;

public class SizeTableLinearLayout extends LinearLayout {

    private Context context;

    public SizeTableLinearLayout(Context context) {
        this(context, null);
    }

    public SizeTableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeTableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    private void initLayout() {

    }

    /**
     * A null or empty list adds nothing. Otherwise one cell is appended per entry, after any
     * existing children.
     */
    public void setData(List<String> sizeList) {
        if (sizeList == null || sizeList.isEmpty()) {
            return;
        }
        // One LayoutParams instance is shared by every cell: parent width and 46dp height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(46));
        for (int i = 0; i < sizeList.size(); i++) {
            // Only index 0 is selected. For `["S","M","L"]`, S gets the indicator and bold text,
            // while M and L do not.
            boolean isSelected = i == 0;
            SingleSizeView singleSizeView = new SingleSizeView(getContext());
            singleSizeView.setLayoutParams(layoutParams);
            singleSizeView.bindSize(sizeList.get(i), isSelected);
            addView(singleSizeView);
        }

    }
}
