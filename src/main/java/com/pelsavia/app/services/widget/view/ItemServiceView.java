/*
 * Builds one row in code: an 18dp icon on the left, and beside it a column with a bold title over
 * a smaller grey description that takes the rest of the width. initServiceData fills the row from
 * one service, hiding the icon when there is no icon address and the description when it is empty.
 */
package com.pelsavia.app.services.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.app.api.output.ServicesBeanOutput;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.services.utils.GlideUtils;

/**
 * One service of the buyer-protection box: its icon beside a bold title with the description
 * below.
 */
public class ItemServiceView extends LinearLayout {

    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final TextView tvDes;

    public ItemServiceView(Context context) {
        this(context, null);
    }

    public ItemServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setPadding(0, dp(6), 0, dp(6));

        ivIcon = new ImageView(context);
        // The icon is a fixed 18dp square, and the 1dp top margin moves it slightly down, nearer
        // the first line of text.
        LayoutParams iconParams = new LayoutParams(dp(18), dp(18));
        iconParams.setMarginEnd(dp(8));
        iconParams.topMargin = dp(1);
        addView(ivIcon, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(tvTitle);
        tvDes = new TextView(context);
        tvDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDes.setTextColor(Color.parseColor("#666666"));
        tvDes.setPadding(0, dp(2), 0, 0);
        texts.addView(tvDes);
        // Zero width with weight 1 lets the text column fill whatever width the icon and its
        // margin leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void initServiceData(ServicesBeanOutput service) {
        // A null service returns at once and leaves whatever the row showed before.
        if (service == null) {
            return;
        }
        // The icon is made visible again when an address is present, because an earlier call may
        // have hidden it.
        if (StringUtils.isNotEmpty(service.getIcon())) {
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtils.into(getContext(), ivIcon, service.getIcon());
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        tvTitle.setText(service.getTitle());
        tvDes.setText(service.getDes());
        tvDes.setVisibility(StringUtils.isNotEmpty(service.getDes()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts dp to pixels for this screen and truncates the result: 18dp at a density of 2.625
     * is 47.25, which becomes 47.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
