/*
 * Binds tracking events to the rows of a vertical timeline. Each row shows the event text and
 * time, an icon, a connector line below it and an optional extra button. convert styles the first
 * row differently from the others and sizes the connector from the title's measured height through
 * buildLineHeight. It shows the extra button on the first or last row depending on customStatus,
 * and taps on that button reach the TrackClickListener with a flag saying which button was tapped.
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
import unnamed.StringResources3;
import unnamed.ViewIds6;

public class TrackingAdapter extends BaseQuickAdapter<TrackingOutput.TrackingEventOutput, BaseViewHolder> {
    /**
     * Optional; while it is null, taps on the extra button do nothing.
     */
    private TrackClickListener trackClickListener;
    /**
     * Read on every bind: 2 puts the button on the first row, 3 puts it on the last row, and any
     * other value, including the default 0, hides it on every row.
     */
    private int customStatus;

    public TrackingAdapter(List<TrackingOutput.TrackingEventOutput> data) {
        super(R.layout.holder_tracking, data);
    }

    /**
     * The last row hides its connector because no event follows it. Other rows get the title
     * height plus dp2px(5) on the first row or dp2px(25) elsewhere. Example with four rows:
     * position 3 is GONE, position 0 gets height + dp2px(5), and positions 1 and 2 get height +
     * dp2px(25).
     */
    private void buildLineHeight(View view, int position, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (getData().size() - 1 == position) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            if (position == 0) {
                lp.height = height + SizeUtils.dp2px(5);
            } else {
                lp.height = height + SizeUtils.dp2px(25);
            }
            // Changing the params object alone does not lay the view out again; setting it back
            // requests that.
            view.setLayoutParams(lp);
        }
    }

    /**
     * Nothing is notified here, so rows already bound keep their old button until they are bound
     * again.
     */
    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setTrackClickListener(TrackClickListener trackClickListener) {
        this.trackClickListener = trackClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, TrackingOutput.TrackingEventOutput item) {
        ImageView iv_tracking_icon = helper.getView(ViewIds6.iv_tracking_icon);
        TextView tv_tacking_title = helper.getView(ViewIds6.tv_tacking_title);
        TextView tv_tacking_time = helper.getView(ViewIds6.tv_tacking_time);
        View view = helper.getView(ViewIds6.view_tracking_line);
        TextView tv_extra_button = helper.getView(ViewIds6.tv_extra_button);
        String trackingTitle = item.getEvent();
        String trackingTime = item.getTime();
        tv_tacking_title.setText(trackingTitle);
        tv_tacking_time.setText(trackingTime);
        // Captured by the pre-draw and click listeners below, so both act on the row position as
        // it was at bind time.
        int position = helper.getLayoutPosition();
        // status 2: "contact us" on the first item; status 3: "seizure record" on the last item
        if (position == 0 && customStatus == 2) {
            tv_extra_button.setVisibility(View.VISIBLE);
            tv_extra_button.setText(mContext.getString(StringResources3.contact_us));
        } else if (position == getData().size() - 1 && customStatus == 3) {
            tv_extra_button.setVisibility(View.VISIBLE);
            tv_extra_button.setText(mContext.getString(StringResources3.seizure_record));
        } else {
            tv_extra_button.setVisibility(View.GONE);
        }
        // Both branches reset the image, background, size and margins, because a recycled holder
        // may still carry the other branch's styling.
        RelativeLayout.LayoutParams icon_lp = (RelativeLayout.LayoutParams) iv_tracking_icon.getLayoutParams();
        if (position == 0) {
            iv_tracking_icon.setImageResource(DrawableResources4.ic_tracking);
            iv_tracking_icon.setBackgroundResource(0);
            icon_lp.height =SizeUtils.dp2px(28);
            icon_lp.width = SizeUtils.dp2px(28);
            icon_lp.setMargins(SizeUtils.dp2px(15), SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
            iv_tracking_icon.setLayoutParams(icon_lp);
        } else {
            icon_lp.height = SizeUtils.dp2px(7);
            icon_lp.width = SizeUtils.dp2px(7);
            iv_tracking_icon.setImageDrawable(null);
            iv_tracking_icon.setBackgroundResource(DrawableIds9.oval_e7e7e7);
            icon_lp.setMargins(SizeUtils.dp2px(26), SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4));
            iv_tracking_icon.setLayoutParams(icon_lp);
        }
        int height = tv_tacking_title.getHeight();
        // Before the first layout the title height is 0, and after a rebind with new text it is
        // stale, so the line is then sized just before the row is drawn.
        if (height == 0 || tv_tacking_title.isLayoutRequested()) {
            tv_tacking_title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the callback runs once per registration; returning true
                    // lets this frame draw.
                    tv_tacking_title.getViewTreeObserver().removeOnPreDrawListener(this);
                    int tacking_title_high = tv_tacking_title.getHeight();
                    buildLineHeight(view, position, tacking_title_high);
                    return true;
                }
            });
        } else {
            buildLineHeight(view, position, height);
        }
        // Each bind replaces the previous listener. It repeats the visibility tests so a tap maps
        // to the button that is shown: false for contact us, true for seizure record.
        tv_extra_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != trackClickListener) {
                    if (position == 0 && customStatus == 2) {
                        trackClickListener.onClick(false);
                    } else if (position == getData().size() - 1 && customStatus == 3) {
                        trackClickListener.onClick(true);
                    }
                }
            }
        });
    }

    /**
     * Implemented by the host to react to the extra button; seizureRecord is true only for the
     * last-row button.
     */
    public interface TrackClickListener {
        void onClick(boolean seizureRecord);
    }
}
