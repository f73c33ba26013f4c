/*
 * Makes a clickable text span that opens a web page with either the terms of service or the
 * privacy notice, and lets callers set the link's colour and underline.
 */
package com.pelsavia.app.mine.ui.widget.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.manager.ActivityManager;

import com.pelsavia.app.services.R;

public class MyPolicyClickableSpan extends ClickableSpan {
    /**
     * A value of 1 opens the terms page; any other value opens the privacy notice.
     */
    private int type;
    private String color;
    /**
     * Stays true when the one-argument constructor is used.
     */
    private boolean isUnderLine = true;

    public MyPolicyClickableSpan(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        // 跳转到服务条款的url
        if (type == 1) {
            ActivityManager.webView("https://help.shop.example/t&c.html", Utils.getContext().getString(R.string.terms_title));
            // 跳转到隐私政策的url
        } else {
            boolean isHuawei = TextUtils.equals("shop", "huawei");
            String url = isHuawei ? "https://help.shop.example/PrivacyNoticeHUAWEI.html" : "https://help.shop.example/PrivacyNotice.html";
            ActivityManager.webView(url, Utils.getContext().getString(R.string.privacy_title));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link colour and underline first, so the settings below
        // override it.
        super.updateDrawState(ds);
        // 未指定颜色时保留默认链接颜色
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws on a string it cannot parse.
            ds.setColor(Color.parseColor(color));
        }
        ds.setUnderlineText(isUnderLine);
    }

    public MyPolicyClickableSpan(int type, boolean isUnderLine, String color) {
        this.type = type;
        this.color = color;
        this.isUnderLine = isUnderLine;
    }
}
