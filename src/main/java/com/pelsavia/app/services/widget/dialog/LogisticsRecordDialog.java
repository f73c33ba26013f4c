/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a list of tracking events
 * and, when there is a tracking number, a label followed by that number in bold. The constructor
 * stores its arguments, widens the window and then calls initData. initData relies on initView
 * having already created recordTrackingAdapter and found tvTrackNo.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.api.output.TrackingOutput;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.adapter.RecordTrackingAdapter;

import java.util.List;

public class LogisticsRecordDialog extends BaseDialog {

    private RecyclerView recyclerView;

    private TextView tvTrackNo;

    private RecordTrackingAdapter recordTrackingAdapter;

    private String trackNo;

    private List<TrackingOutput.TrackingEventOutput> trackingEventOutputList;

    public LogisticsRecordDialog(Activity context, String trackNo, List<TrackingOutput.TrackingEventOutput> trackingEventOutputList) {
        super(context, Gravity.BOTTOM);
        this.trackNo = trackNo;
        this.trackingEventOutputList = trackingEventOutputList;
        setFullWidthScreen();
        initData();
    }

    private void initData() {
        // The event list goes to the adapter exactly as it was passed to the constructor.
        recordTrackingAdapter.setNewData(trackingEventOutputList);
        StringBuilder track = new StringBuilder();
        String tip = context.getString(R.string.tracking_no2);
        track.append(tip);
        if (StringUtils.isNotEmpty(trackNo)) {
            track.append(trackNo);
            SpannableString ss = new SpannableString(track.toString());
            StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            // The span starts at the label's length and ends at the full length, so only the
            // number is bold. For example, a 4-character label and a 10-character number give a
            // span over characters 4 to 14. With INCLUSIVE_EXCLUSIVE, text inserted at the start
            // of the span would also be bold, but text added at its end would not.
            ss.setSpan(boldStyle, tip.length(), track.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTrackNo.setText(ss);
            tvTrackNo.setVisibility(View.VISIBLE);
        } else {
            // With no number, the label alone is set but the view is hidden, so nothing shows.
            tvTrackNo.setText(track.toString());
            tvTrackNo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_logistics_record_detail;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rl_material_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tvTrackNo = view.findViewById(R.id.tv_tacking_trackingNo);
        recordTrackingAdapter = new RecordTrackingAdapter();
        recyclerView.setAdapter(recordTrackingAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Unlike the contact dialog, every row here gets the 10dp top offset, including
                // the first, so the list also starts 10dp below its top edge.
                super.getItemOffsets(outRect, view, parent, state);
                //这里设置 上间距，10个dp
                outRect.top = SizeUtils.dp2px(10f);
            }
        });
    }
}
