/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), PayButton: the
 * "Buy with Google Pay" button (a dark rounded button with its label; clicks go to its
 * OnClickListener).
 */
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PayButton extends FrameLayout {

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.BLACK);
        background.setCornerRadius(8 * density);
        setBackground(background);
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        label.setGravity(Gravity.CENTER);
        // The label comes from the app's own string resource named wallet_pay_button, and the
        // button stays blank if the app has none, whereas the library draws Google's own button
        // artwork.
        int text = getResources().getIdentifier("wallet_pay_button", "string", context.getPackageName());
        if (text != 0) {
            label.setText(text);
        }
        int padding = Math.round(12 * density);
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
