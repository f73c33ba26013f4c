/*
 * Combines a toolbar area and a content frame declared in XML, with setters for the title, back
 * button, container background and a right-hand action area. The child views are looked up only in
 * onFinishInflate, so every method that touches them needs this view inflated from a layout that
 * holds those ids. RightBuild gathers optional text, string resource, color, icon and click
 * settings, and addRightView turns one into a single TextView that replaces whatever the right
 * container held; rightContainerAddOneView and rightContainerAddView put in ready-made views
 * instead.
 */
package com.pelsavia.app.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.rey.material.widget.ImageView;
import com.pelsavia.app.base.R;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.StringUtils;

import java.util.List;

public class ToolbarLinearLayout extends LinearLayout {
    private ImageView back;
    private FrameLayout contentView;
    private LinearLayout rightContainer;
    private TextView titleView;
    private Toolbar toolbar;
    private RelativeLayout toolbarContainer;

    /**
     * Every int option uses -1 to mean unset and text uses null, so a resource id or color equal
     * to -1 cannot be passed through.
     */
    public static class RightBuild {
        private View.OnClickListener listener;
        private String text;
        private int textInt = -1;
        private int icon = -1;
        private int iText = -1;
        private int iIcon = -1;
        private int textColor = -1;

        public RightBuild setIcon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public RightBuild setOnClickListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            return this;
        }

        public RightBuild setText(@StringRes int textInt) {
            this.textInt = textInt;
            return this;
        }

        public RightBuild setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Takes effect only when both values differ from -1; the icon is then drawn above the
         * text.
         */
        public RightBuild setTextOrIcon(int iText, int iIcon) {
            this.iText = iText;
            this.iIcon = iIcon;
            return this;
        }

        public RightBuild setText(String text) {
            this.text = text;
            return this;
        }
    }

    public ToolbarLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Always clears the right container first, so passing null just empties it. Text is applied in
     * rising priority: iText, then textInt, then text, so setTextOrIcon(a, b) plus setText("Save")
     * shows Save with icon b on top.
     */
    public void addRightView(@Nullable RightBuild rightBuild) {
        rightContainer.removeAllViews();
        if (rightBuild != null) {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // -1 is 0xFFFFFFFF, opaque white, so asking for white falls back to the default dark
            // grey 0xFF303030.
            if (rightBuild.textColor != -1) {
                textView.setTextColor(rightBuild.textColor);
            } else {
                textView.setTextColor(0xFF303030);
            }
            // Pixels, since getDimensionPixelSize already returns pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getResources().getDimensionPixelSize(R.dimen.text_sp));
            if (!(rightBuild.iText == -1 || rightBuild.iIcon == -1)) {
                Drawable drawable = getResources().getDrawable(rightBuild.iIcon);
                // setCompoundDrawables draws nothing unless the drawable already has bounds, hence
                // the explicit img_def square.
                drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.img_def), getResources().getDimensionPixelOffset(R.dimen.img_def));
                textView.setCompoundDrawables((Drawable) null, drawable, (Drawable) null, (Drawable) null);
                textView.setText(rightBuild.iText);
            }
            if (rightBuild.textInt != -1) {
                textView.setText(rightBuild.textInt);
            }
            if (StringUtils.isNotEmpty(rightBuild.text)) {
                textView.setText(rightBuild.text);
            }

            // setCompoundDrawables replaces all four slots, so setting icon as well removes any
            // top icon placed from iIcon, and only the right-hand icon remains.
            if (rightBuild.icon != -1) {
                Drawable drawable2 = getResources().getDrawable(rightBuild.icon);
                drawable2.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.img_def2), getResources().getDimensionPixelOffset(R.dimen.img_def2));
                textView.setCompoundDrawables((Drawable) null, (Drawable) null, drawable2, (Drawable) null);
            }
            if (rightBuild.listener != null) {
                textView.setOnClickListener(rightBuild.listener);
            }
            rightContainer.addView(textView);
        }
    }

    public FrameLayout getContentView() {
        return this.contentView;
    }

    public TextView getTitleView() {
        return this.titleView;
    }

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public RelativeLayout getToolbarContainer() {
        return this.toolbarContainer;
    }

    /**
     * GONE also frees the back button's space in the layout, not just hides it.
     */
    public void isHiddenBackView(boolean hidden) {
        this.back.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void isHiddenRightView(boolean hidden) {
        this.rightContainer.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.toolbarContainer = findViewById(R.id.rl_toolbar_container);
        this.toolbar = findViewById(R.id.tool_bar);
        this.titleView = findViewById(R.id.tool_bar_title);
        this.contentView = findViewById(R.id.tool_bar_content_view);
        this.rightContainer = findViewById(R.id.ll_right_container);
        this.back = findViewById(R.id.iv_toolbar_back);
    }

    /**
     * Replaces whatever the right container holds, including a view built by addRightView.
     */
    public void rightContainerAddOneView(View view) {
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }

    /**
     * A null or empty list leaves the current views in place, unlike addRightView(null), which
     * clears them.
     */
    public void rightContainerAddView(List<View> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            rightContainer.removeAllViews();
            for (View view : list) {
                rightContainer.addView(view);
            }
        }
    }

    public void setBackImageResource(@DrawableRes int resId) {
        this.back.setImageResource(resId);
    }

    public void setBackOnClickListener(View.OnClickListener onClickListener) {
        this.back.setOnClickListener(onClickListener);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public void setToolbarContainerBackgroundColor(@ColorInt int color) {
        this.toolbarContainer.setBackgroundColor(color);
    }

    public void setToolbarContainerBackgroundResource(@DrawableRes int resId) {
        this.toolbarContainer.setBackgroundResource(resId);
    }

    /**
     * The only method that checks its view for null, so calling it before onFinishInflate does
     * nothing instead of failing.
     */
    public void setToolbarContainerVisibility(int visibility) {
        if (toolbarContainer != null) {
            toolbarContainer.setVisibility(visibility);
        }
    }

    public ToolbarLinearLayout(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void setTitle(CharSequence charSequence) {
        this.titleView.setText(charSequence);
    }

    /**
     * Looks up no children; they are bound in onFinishInflate once the XML content has been
     * inflated.
     */
    public ToolbarLinearLayout(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
