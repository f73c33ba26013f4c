/*
 * A clickable text span that opens the privacy notice in the app's web view with a localized
 * title, and paints its text in a given colour, optionally underlined.
 */
package com.pelsavia.app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelsavia.app.R;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.manager.ActivityManager;

public class CustomClickableSpan extends ClickableSpan {
    private String colorString;
    private boolean isUnderline;

    public CustomClickableSpan(String color, boolean underline) {
        this.colorString = color;
        this.isUnderline = underline;
    }

    @Override
    public void onClick(View widget) {
        ActivityManager.webView("https://help.shop.example/PrivacyNotice.html", Utils.getContext().getString(R.string.privacy_title));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // colorString must be in a form Color.parseColor accepts, such as #333333, or drawing
        // throws IllegalArgumentException.
        ds.setColor(Color.parseColor(colorString));
        ds.setUnderlineText(isUnderline);
    }
}
