/*
 * Shows a tip text in a popup just below an anchor view and closes it when its content is tapped.
 * The constructor runs initView before initData, because initData writes into the TextView that
 * initView finds.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;

public class EarnRewardsTipPopup {
    private Activity context;
    private PopupWindowHelper popupWindowHelper;
    private TextView tvTip;
    private String tips;

    public EarnRewardsTipPopup(Activity context, String tips) {
        this.tips = tips;
        this.context = context;
        initView();
        initData();
    }

    private void initData() {
        // An empty or null tip leaves the layout's own text in place. dismissPopup acts only if
        // the helper reports showing, so at construction this effectively just returns early.
        if (TextUtils.isEmpty(tips)) {
            dismissPopup();
            return;
        }
        tvTip.setText(tips);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_earn_reward_tip, null);
        tvTip = view.findViewById(R.id.tv_earn_reward_tip);
        popupWindowHelper = new PopupWindowHelper(view);

        // The listener sits on the root view, so a tap on the tip's content closes it.
        view.setOnClickListener(new View.OnClickListener() {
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

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (popupWindowHelper != null) {
            popupWindowHelper.setOnDismissListener(onDismissListener);
        }
    }

    public void showPopup(View view) {
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setCancelable(true);
            // The negative y offset shifts the popup upward by 5 dp, converted to pixels by
            // SizeUtils.dp2px.
            popupWindowHelper.showAsDropDown(view, 0, -SizeUtils.dp2px(5), 0);
        }
    }
}
