/*
 * Draws a vertical shipment-tracking timeline. Each event row shows its title and time, a large
 * icon on the first row or a small grey dot on the others, and a connecting line whose height
 * follows the title's measured height. The last row has no line. Line sizing needs the title's
 * real height, so it runs right away when the title is already laid out and on the next pre-draw
 * otherwise.
 */
package com.pelsavia.app.services.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.api.output.TrackingOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;

public class RecordTrackingAdapter extends BaseQuickAdapter<TrackingOutput.TrackingEventOutput, BaseViewHolder> {

    public RecordTrackingAdapter() {
        super(R.layout.holder_record_tracking);
    }

    /**
     * Hides the line on the last row. Otherwise the height is the title height plus 5dp on the
     * first row or 25dp on the others; at density 2 with a 40px title, row 0 gets 50px and later
     * rows 90px. A list with one item has its only row as the last row, so no line is drawn.
     */
    private void buildLineHeight(View lineView, int layoutPosition, int heightInfo) {
        ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
        if (getData().size() - 1 == layoutPosition) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            int extraHeight = layoutPosition == 0 ? SizeUtils.dp2px(5) : SizeUtils.dp2px(25);
            layoutParams.height = heightInfo + extraHeight;
            lineView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, TrackingOutput.TrackingEventOutput item) {
        ImageView ivIcon = helper.getView(R.id.iv_tracking_icon);
        TextView tvTacking = helper.getView(R.id.tv_tacking_title);
        TextView tvTime = helper.getView(R.id.tv_tacking_time);
        View lineView = helper.getView(R.id.view_tracking_line);
        TextView tvExtraButton = helper.getView(R.id.tv_extra_button);
        String title = item.getEvent();
        String time = item.getTime();
        tvTacking.setText(title);
        tvTime.setText(time);
        // Captured at bind time so the deferred listener sizes the line for the position this bind
        // was made for.
        int layoutPosition = helper.getLayoutPosition();
        // The cast requires the icon's parent in the row layout to be a RelativeLayout.
        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
        if (layoutPosition == 0) {
            ivIcon.setImageResource(R.mipmap.ic_tracking);
            // Both branches reset the image and the background, because a recycled holder may
            // carry the other style.
            ivIcon.setBackgroundResource(0);
            iconLayoutParams.height = SizeUtils.dp2px(28);
            iconLayoutParams.width = SizeUtils.dp2px(28);
            iconLayoutParams.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
            ivIcon.setLayoutParams(iconLayoutParams);
        } else {
            iconLayoutParams.height = SizeUtils.dp2px(7);
            iconLayoutParams.width = SizeUtils.dp2px(7);
            ivIcon.setImageDrawable(null);
            ivIcon.setBackgroundResource(R.drawable.oval_e7e7e7);
            // The two margins keep the centers nearly aligned: 15 + 28/2 = 29dp for the icon and
            // 26 + 7/2 = 29.5dp for the dot.
            iconLayoutParams.setMargins(SizeUtils.dp2px(26), SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
            ivIcon.setLayoutParams(iconLayoutParams);
        }

        // The height is 0 before the title has been laid out, and stale after a rebind with new
        // text. In that case the line is sized on the next pre-draw, and the listener removes
        // itself so it runs once.
        int heightInfo = tvTacking.getHeight();

        if (heightInfo == 0 || tvTacking.isLayoutRequested()) {
            tvTacking.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            tvTacking.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            int height = tvTacking.getHeight();
                            buildLineHeight(lineView, layoutPosition, height);
                            // Returning true lets the current frame draw.
                            return true;
                        }
                    });
        } else {
            buildLineHeight(lineView, layoutPosition, heightInfo);
        }
    }
}
