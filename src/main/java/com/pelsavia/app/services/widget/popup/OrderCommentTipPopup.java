/*
 * Shows a tip with an optional icon and a message taken from a SubmitTipOutput, dropped below an
 * anchor view and closed by a tap anywhere on its content. The content is filled once at
 * construction, and a null output leaves the layout's own defaults in place.
 */
package com.pelsavia.app.services.widget.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsavia.app.api.output.SubmitTipOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class OrderCommentTipPopup {

    private PopupWindowHelper popupWindowHelper;
    private Activity context;
    private TextView tvCouponTip;
    private ImageView ivCouponTip;
    private SubmitTipOutput submitTipOutput;

    public OrderCommentTipPopup(Activity context,SubmitTipOutput submitTipOutput) {
        this.submitTipOutput = submitTipOutput;
        this.context = context;
        // initView must run first, because initData writes into the views it finds.
        initView();
        initData();
    }


    private void initData() {
        if(submitTipOutput == null){
            return;
        }
        // An empty or null icon hides the image view; the message text is set either way.
        ivCouponTip.setVisibility(TextUtils.isEmpty(submitTipOutput.getIcon()) ?View.GONE:View.VISIBLE);
        GlideUtils.intoBannerGIF(context,ivCouponTip,submitTipOutput.getIcon());
        tvCouponTip.setText(submitTipOutput.getMessage1());
    }

    private void initView() {
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_comment_tip, null);
        tvCouponTip = contentView.findViewById(R.id.tv_coupon_tip);
        ivCouponTip = contentView.findViewById(R.id.iv_coupon_tip);
        popupWindowHelper = new PopupWindowHelper(contentView);
        // Tapping anywhere on the tip closes it.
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
            // Closing relies on the content click listener set in initView.
            popupWindowHelper.setCancelable(false);
            // Uses a y offset of minus 15dp, moving the tip up from the plain drop-down position.
            popupWindowHelper.showAsDropDown(view, 0, -SizeUtils.dp2px(15), 0);
        }
    }
}
