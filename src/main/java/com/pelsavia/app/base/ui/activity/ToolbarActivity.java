/*
 * An activity base that wraps each page in a toolbar layout. The first call to setContentView or
 * setTitle inflates the toolbar layout, makes it the window's content, installs its Toolbar as the
 * action bar and routes the back button to a settable listener or to finish(). Page layouts are
 * then inflated into the toolbar layout's content area, and system bar insets pad all four sides.
 */
package com.pelsavia.app.base.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.pelsavia.app.base.R;
import com.pelsavia.app.base.widget.ToolbarLinearLayout;

import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.WindowInsetsUtils;

public abstract class ToolbarActivity extends BaseActivity {
    /**
     * Null until initActionBar inflates the toolbar layout; the one-line helpers below use it
     * directly, so they need setContentView or setTitle to have run first.
     */
    protected ToolbarLinearLayout mToolbarLinearLayout;

    /**
     * Read when the back button is clicked, so it can be set before or after the toolbar is built.
     */
    private View.OnClickListener backClickListener;

    private void initActionBar() {
        // Inflates only once; later calls see the field set and do nothing.
        if (null == mToolbarLinearLayout) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.tool_bar_content, null);

            mToolbarLinearLayout = view.findViewById(R.id.tool_bar_container);
            if (null != mToolbarLinearLayout) {
                // Calls the superclass method so the content is set without re-entering this
                // class's setContentView overrides.
                super.setContentView(view);
                Toolbar toolbar = mToolbarLinearLayout.getToolbar();
                if (null != toolbar){
                    setSupportActionBar(toolbar);
                    mToolbarLinearLayout.setBackOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (backClickListener != null) backClickListener.onClick(v);
                            else ToolbarActivity.this.finish();
                        }
                    });

                    if (getSupportActionBar() != null) {
                        // The action bar's own title is turned off; titles go through
                        // mToolbarLinearLayout.setTitle instead.
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                    }
                }
            }
        }
    }

    public void addRightView(ToolbarLinearLayout.RightBuild data){
        mToolbarLinearLayout.addRightView(data);
    }

    public Toolbar getToolbar() {
        return mToolbarLinearLayout.getToolbar();
    }

    public ToolbarLinearLayout getToolbarLinearLayout() {
        return mToolbarLinearLayout;
    }

    public void isHiddenBackView(boolean hidden) {
        mToolbarLinearLayout.isHiddenBackView(hidden);
    }

    public void isHiddenRightView(boolean hidden) {
        mToolbarLinearLayout.isHiddenRightView(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void rightContainerAddOneView(View rightView) {
        mToolbarLinearLayout.rightContainerAddOneView(rightView);
    }

    public void rightContainerAddView(List<View> rightViewList) {
        mToolbarLinearLayout.rightContainerAddView(rightViewList);
    }

    public void setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setBackImageResource(int resId){
        mToolbarLinearLayout.setBackImageResource(resId);
    }

    @Override
    public void setContentView(int layoutResID) {
        initActionBar();

        // Any earlier page content is removed first, so calling this again replaces the page
        // rather than adding to it.
        if (null != mToolbarLinearLayout && null != mToolbarLinearLayout.getContentView()) {
            mToolbarLinearLayout.getContentView().removeAllViews();
            LayoutInflater.from(this).inflate(layoutResID,
                    mToolbarLinearLayout.getContentView());
        } else {
            // If the toolbar layout or its content area is missing, the page is set as the plain
            // content view.
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setFitsSystemWindows() {
        StatusBarUtils.setStatusBarLight(getWindow(),false);
        WindowInsetsUtils.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content), (v, insets) -> {
            Insets calInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(calInsets.left, calInsets.top, calInsets.right, calInsets.bottom);
            return insets;
        });
    }

    @Override
    public void setTitle(@StringRes int pageTitle) {
        // Builds the toolbar first, so a title can be set before setContentView.
        initActionBar();
        mToolbarLinearLayout.setTitle(pageTitle);
    }

    public void setToolbarContainerBackgroundColor(int color) {
        mToolbarLinearLayout.setToolbarContainerBackgroundColor(color);
    }

    public void setToolbarContainerBackgroundResource(int color) {
        mToolbarLinearLayout.setToolbarContainerBackgroundResource(color);
    }

    @Override
    public void setTitle(CharSequence pageTitle) {
        initActionBar();
        mToolbarLinearLayout.setTitle(pageTitle);
    }

    @Override
    public void setContentView(View view) {
        // Same flow as the layout-id form: the view goes into the toolbar's content area, or
        // becomes the plain content view if that area is missing.
        initActionBar();

        if (null != mToolbarLinearLayout && null != mToolbarLinearLayout.getContentView()) {
            mToolbarLinearLayout.getContentView().removeAllViews();
            mToolbarLinearLayout.getContentView().addView(view);
        }else {
            super.setContentView(view);
        }
    }
}
