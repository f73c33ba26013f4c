/*
 * A clickable text span that opens a policy page in the in-app web view: type 1 opens the terms
 * page, and any other type opens the privacy notice. Its drawing can apply a text color and turn
 * the underline off.
 */
package com.pelsavia.app.services.widget.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;

public class MyPolicyClickableSpan extends ClickableSpan {
    private String color;
    private int type;
    private boolean isUnderLine = true;


    /**
     * Keeps the default underline and the paint's own text color.
     */
    public MyPolicyClickableSpan(int type) {
        this.type = type;
    }
    public MyPolicyClickableSpan(int type, boolean isUnderLine,String color) {
        this.type = type;
        this.color = color;
        this.isUnderLine = isUnderLine;
    }
    @Override
    public void onClick(View widget) {
        // Only 1 selects the terms page; every other value, 0 included, goes to the privacy page.
        if (type == 1) {
            ActivityManager.webView("https://help.shop.example/t&c.html", Utils.getContext().getString(R.string.terms_title));
        } else {
            String url;
            if (TextUtils.equals("", "huawei")) {
                url = "https://help.shop.example/PrivacyNoticeHUAWEI.html";
            } else {
                url = "https://help.shop.example/PrivacyNotice.html";
            }
            ActivityManager.webView(url, Utils.getContext().getString(R.string.privacy_title));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base styling runs first, so the color and underline set below override it.
        super.updateDrawState(ds);
        // color, when set, must be a string Color.parseColor accepts, such as "#RRGGBB".
        if (color != null) {
            ds.setColor(Color.parseColor(color));
        }
        ds.setUnderlineText(isUnderLine);
    }
}
