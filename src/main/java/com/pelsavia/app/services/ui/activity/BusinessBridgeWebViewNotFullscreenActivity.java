/*
 * Shows the web view activity as a bottom sheet over a dimmed background after the base class
 * builds its views. The window background is made transparent. The inflated layout is moved into a
 * new full-size frame with a translucent black fill and pinned to the bottom at 90% of the screen
 * height. Clicks on that frame, or on a close icon added in place of the hidden toolbar, finish
 * the activity.
 */
package com.pelsavia.app.services.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;

@Route(path = "/service/BusinessBridgeWebViewNotFullscreenActivity")
public class BusinessBridgeWebViewNotFullscreenActivity extends BusinessBridgeWebViewActivity {

    private void setFullTranslateDialogMode() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup contentFrameLayout = findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        // A view can have only one parent, so it is detached before being added to the new frame.
        contentFrameLayout.removeView(parentView);
        // 加一个中间DecorView
        FrameLayout decorView = new FrameLayout(this);
        decorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decorView.setBackgroundColor(0x55000000);

        // Example: a 2400 px display gives 2160 px for the sheet, leaving a 240 px dimmed strip at
        // the top.
        int dialogViewHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.9f);
        // 复写LayoutParams
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogViewHeight);
        params.gravity = Gravity.BOTTOM;
        // Gravity BOTTOM pins the sheet to the bottom edge of the new frame.
        parentView.setLayoutParams(params);

        // 添加到自定义decorView中
        decorView.addView(parentView);
        // decorView添加到FrameLayout中
        contentFrameLayout.addView(decorView);

        // Clicks that reach the dimmed frame close the activity.
        decorView.setOnClickListener(v -> {
            finish();
        });


        getToolbar().setVisibility(View.GONE);
        // The back view is hidden so the close icon added below is the only way out in the bar.
        getToolbarLinearLayout().isHiddenBackView(true);
        // 创建关闭按钮
        ImageView closeView = new ImageView(this);
        // 定义LayoutParams
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(24), SizeUtils.dp2px(24));
        closeParams.topMargin = SizeUtils.dp2px(4);
        closeParams.leftMargin = SizeUtils.dp2px(10);
        // A 24dp square with 5dp padding on each side leaves a 14dp image.
        closeView.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(5), SizeUtils.dp2px(5), SizeUtils.dp2px(5));
        closeView.setLayoutParams(closeParams);
        closeView.setImageResource(R.mipmap.dialog_close);

        // 自定义点击事件
        closeView.setOnClickListener(v -> {
            finish();
        });
        getToolbarLinearLayout().getContentView().addView(closeView);
    }

    @Override
    public void initView() {
        super.initView();

        // Runs after super.initView so the views it moves and hides are already set up.
        setFullTranslateDialogMode();
    }

}
