/*
 * Shows a popup at the top of a given view with a prompt's title and first paragraph, plus a link
 * whose text comes from the constructor's title argument. Clicking that link hides it and shows
 * the second paragraph in its place, and the close icon dismisses the popup. updateData swaps in a
 * new prompt and returns the view to its collapsed state.
 */
package com.pelsavia.app.services.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.output.PromtOutput;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;
import com.pelsavia.app.services.R;

public class TopTipsPopup {
    private Activity activity;

    private PopupWindowHelper popupWindowHelper;

    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvSkip;
    private TextView tvDetails;
    private ImageView ivClose;

    private String skipText;
    private PromtOutput promtOutput;
    private TopTipsPopup.TopTipsListener topTipsListener;

    public interface TopTipsListener {
        public void onSkip();
    }

    public TopTipsPopup(Activity context, PromtOutput promtOutput, String title) {
        this.activity = context;
        this.promtOutput = promtOutput;
        this.skipText = title;

        initData();
    }

    private void initData() {
        View popupView = LayoutInflater.from(activity)
                .inflate(R.layout.top_tip_pop_view, null);

        tvTitle = popupView.findViewById(R.id.tv_title);
        tvSubtitle = popupView.findViewById(R.id.tv_subtitle);
        tvSkip = popupView.findViewById(R.id.tv_go_details);
        tvDetails = popupView.findViewById(R.id.tv_details);
        ivClose = popupView.findViewById(R.id.iv_close);

        // The link text is set only here; setData and updateData never change it.
        tvSkip.setText(skipText);

        //设置内容
        setData();

        //设置PopupWindow
        popupWindowHelper = new PopupWindowHelper(popupView);

        initEvent();
    }

    private void initEvent() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // promtOutput is read when the link is clicked, not when the listener is set up,
                // so after updateData the new prompt's second paragraph appears.
                tvDetails.setVisibility(View.VISIBLE);
                tvSkip.setVisibility(View.GONE);
                tvDetails.setText(promtOutput.getSecondParagraph());
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

    }

    /**
     * Each call resets the expanded state by hiding the details text and showing the link again,
     * so updateData collapses a popup the user had expanded.
     */
    private void setData() {
        tvDetails.setVisibility(View.GONE);
        tvSkip.setVisibility(View.VISIBLE);

        tvTitle.setText(promtOutput.getTitle());
        tvSubtitle.setText(promtOutput.getFirstParagraph());
    }

    public void dismissPopup() {
        if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
            popupWindowHelper.dismiss();
        }
    }

    public boolean isShowing() {
        if (popupWindowHelper != null) {
            return popupWindowHelper.isShowing();
        }
        return false;
    }

    public void setListener(TopTipsPopup.TopTipsListener callback) {
        this.topTipsListener = callback;
    }

    public void showPopup(View targetView) {
        // The call is skipped while the popup is showing, so repeated calls do not show it a
        // second time. Focusable is set to false before the popup is shown.
        if (popupWindowHelper != null && !popupWindowHelper.isShowing()) {
            popupWindowHelper.setCancelable(true);
            popupWindowHelper.setFocusable(false);

            popupWindowHelper.showFromTop(targetView, 0, 0, 1);
        }
    }


    /**
     * Changes the content in place; it does not reopen or move the popup.
     */
    public void updateData(PromtOutput promtOutput) {
        this.promtOutput = promtOutput;
        setData();
    }
}
