/*
 * Shows a fixed tip layout, with no data to fill in, directly below an anchor view; tapping the
 * content closes it.
 */
package com.pelsavia.app.services.widget.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;

public class PhoneTipPopup {

    private PopupWindowHelper popupWindowHelper;
    private Activity context;
    private TextView tvTip;

    public PhoneTipPopup(Activity context) {
        this.context = context;
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.phone_tip_pop_view, null);
        // The helper wraps the inflated layout, and dismissPopup and showPopup go through it.
        popupWindowHelper = new PopupWindowHelper(contentView);
        // Tapping anywhere on the content dismisses the window.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(listener);
        }
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null) {
            // Repeat calls while open do nothing.
            if (popupWindowHelper.isShowing()) {
                return;
            }

            popupWindowHelper.setCancelable(true);
            // No x or y offset, so the tip sits at the anchor's plain drop-down position.
            popupWindowHelper.showAsDropDown(view, 0, 0, 0);
        }
    }
}
