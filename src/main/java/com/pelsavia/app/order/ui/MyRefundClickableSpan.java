/*
 * Renders a tappable text link whose click opens a help page in the in-app web view: type 1 opens
 * the terms page under the terms title, and any other type opens the privacy notice page under the
 * privacy title. Drawing starts from the default link style, then applies an optional color and
 * the underline flag.
 */
package com.pelsavia.app.order.ui;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.manager.ActivityManager;

import unnamed.StringResources;

public class MyRefundClickableSpan extends ClickableSpan {
    private int type;
    private int color;
    private boolean isUnderLine = true;
    public MyRefundClickableSpan(int type) {
        this.type = type;
    }

    public MyRefundClickableSpan(int type,boolean isUnderLine,int color) {
        this.type = type;
        this.color = color;
        this.isUnderLine = isUnderLine;
    }
    @Override
    public void onClick(View widget) {
        if (type == 1) {
            ActivityManager.webView("https://help.shop.example/t&c.html", Utils.getContext().getString(StringResources.terms_title));
        } else {
            ActivityManager.webView(TextUtils.equals("storefront", "huawei") ? "https://help.shop.example/PrivacyNoticeHUAWEI.html" : "https://help.shop.example/PrivacyNotice.html", Utils.getContext().getString(StringResources.privacy_title));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Zero means no color was given, so the paint keeps the default link color.
        if(color != 0){
            ds.setColor(color);
        }
        ds.setUnderlineText(isUnderLine);
    }
}
