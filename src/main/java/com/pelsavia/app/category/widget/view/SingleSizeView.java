/*
 * A single size cell with an indicator view on top and a text label. `bindSize` shows the size, or
 * `--` when there is none, and marks a selected cell with a visible top indicator, a background
 * color and bold text.
 */
package com.pelsavia.app.category.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.ViewIds;
import com.pelsavia.app.R;

public class SingleSizeView extends LinearLayout {
    private View topView;
    private TextView sizeContentText;
    private Context context;

    public SingleSizeView(Context context) {
        this(context, null);
    }

    public SingleSizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before `initViews`, because inflation uses this field.
        this.context = context;
        initViews();
    }

    private void initViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.single_size_layout, this);
        topView = root.findViewById(ViewIds.view_top);
        sizeContentText = root.findViewById(ViewIds.tv_size_content);
    }

    /**
     * A null, empty or `"0"` size shows `--`, and any other value is shown as given; for example,
     * `"M"` shows `M`. Selection shows the top indicator, and the background and bold typeface are
     * applied only when `selected` is true.
     */
    public void bindSize(String size, boolean selected) {
        String showSize = "--";
        if (TextUtils.isEmpty(size) || TextUtils.equals(size, "0")) {
            showSize = "--";
        } else {
            showSize = size;
        }
        sizeContentText.setText(showSize);

        topView.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected) {
            sizeContentText.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
            sizeContentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }


    }
}
