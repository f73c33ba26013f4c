/*
 * Renders a vertical shipment-tracking timeline from TrackingEventOutput entries. The first event
 * gets a large icon, and later events get a small dot. A connector line under each marker is sized
 * to the title's measured height. If the title has not been laid out yet, the sizing waits for the
 * next pre-draw pass.
 */
package com.pelsavia.app.order.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.TrackingOutput;
import com.pelsavia.app.base.util.SizeUtils;

import java.util.List;

import unnamed.DrawableIds9;
import unnamed.DrawableResources4;
import unnamed.ViewIds6;

public class PreparationAdapter extends BaseQuickAdapter<TrackingOutput.TrackingEventOutput,
        BaseViewHolder> {
    public PreparationAdapter(List<TrackingOutput.TrackingEventOutput> data) {
        super(R.layout.holder_preparation, data);
    }

    /**
     * The last row has nothing below it, so its connector is hidden. Other rows get the title
     * height plus 15dp on the first row or 35dp on the rest, for example a 60px title plus
     * dp2px(35) on row two.
     */
    private void buildLineHeight(View view, int layoutPosition, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (getData().size() - 1 == layoutPosition) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            layoutParams.height = height + (layoutPosition == 0 ?
                    SizeUtils.dp2px(15) :
                    SizeUtils.dp2px(35));
            view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, TrackingOutput.TrackingEventOutput item) {
        ImageView ivTracking = helper.getView(ViewIds6.iv_tracking_icon);
        TextView tvTitle = helper.getView(ViewIds6.tv_tacking_title);
        TextView tvSubTitle = helper.getView(ViewIds6.tv_tacking_subtitle);
        TextView tvTime = helper.getView(ViewIds6.tv_tacking_time);
        View lineTacking = helper.getView(ViewIds6.view_tracking_line);

        String title = item.getEvent();
        String time = item.getTime();
        tvTitle.setText(title);
        tvTime.setText(time);

        tvSubTitle.setText(item.getDesc());

        int layoutPosition = helper.getLayoutPosition();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTracking.getLayoutParams();

        // Both branches set size, image, background and margins because recycled views carry over
        // the previous row's values. The centres line up: 15dp plus half of 28dp gives 29dp, and
        // 26dp plus half of 7dp gives 29.5dp.
        if (layoutPosition == 0) {
            ivTracking.setImageResource(DrawableResources4.ic_tracking);
            // Clears any dot background left over from a recycled later row.
            ivTracking.setBackgroundResource(0);
            layoutParams.height = SizeUtils.dp2px(28);
            layoutParams.width = SizeUtils.dp2px(28);
            layoutParams.setMargins(SizeUtils.dp2px(15),SizeUtils.dp2px(4),0,SizeUtils.dp2px(4));
            ivTracking.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = SizeUtils.dp2px(7);
            layoutParams.width = SizeUtils.dp2px(7);
            ivTracking.setImageDrawable(null);
            ivTracking.setBackgroundResource(DrawableIds9.oval_e7e7e7);
            layoutParams.setMargins(SizeUtils.dp2px(26),SizeUtils.dp2px(4),0,SizeUtils.dp2px(4));
            ivTracking.setLayoutParams(layoutParams);
        }

        final int oldHeight = tvTitle.getHeight();
        // A zero height or a pending layout means the title's height is not final. The sizing then
        // runs in the next pre-draw, once the title has been measured.
        if (oldHeight == 0 || tvTitle.isLayoutRequested()) {
            tvTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the listener runs only once per bind and does not pile up
                    // across redraws.
                    tvTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                    int height = tvTitle.getHeight();
                    buildLineHeight(lineTacking, layoutPosition, height);
                    return true;
                }
            });
        } else {
            buildLineHeight(lineTacking, layoutPosition, oldHeight);
        }
    }
}
