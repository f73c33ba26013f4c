/*
 * Bottom sheet whose whole root view acts as one report action. A tap anywhere opens the report
 * screen for the stored video id and then closes the sheet.
 */
package com.pelsavia.app.feed.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.pelsavia.app.R;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.services.manager.ActivityManager;


public class MoreReportDialog extends BaseDialog {

    private final String mVideoId;

    public MoreReportDialog(Activity context,String videoId) {
        super(context, Gravity.BOTTOM);
        setFullWidthScreen();
        mVideoId = videoId;
    }


    @Override
    public int getLayoutResource() {
        return R.layout.dialog_more_report;
    }

    @Override
    public void initView(View v) {
        // The listener sits on the root view v, so any tap inside the sheet triggers the report.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.feedReport(mVideoId);
                dismiss();
            }
        });
    }
}
