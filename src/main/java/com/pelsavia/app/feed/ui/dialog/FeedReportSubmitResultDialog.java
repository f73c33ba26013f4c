/*
 * Dialog that shows a success or failure icon with a message and dismisses itself after 1500 ms.
 * On success it also finishes the host activity, unless that activity is already finishing.
 */
package com.pelsavia.app.feed.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.pelsavia.app.R;
import com.pelsavia.app.base.widget.dialog.BaseDialog;

import unnamed.DrawableIds;
import unnamed.DialogFeedReportSubmitResultBinding;

public class FeedReportSubmitResultDialog extends BaseDialog {
    private DialogFeedReportSubmitResultBinding mBinding;
    private boolean mIsSuccess;
    private String mContent;

    public FeedReportSubmitResultDialog(Activity context, boolean isSuccess, String content) {
        super(context);
        setFullWidthScreen();
        mIsSuccess = isSuccess;
        mContent=content;
        // setUpView reads mBinding, which initView assigns, so initView must already have run when
        // the constructor reaches this call.
        setUpView();
    }

    private void setUpView() {
        if(mIsSuccess){
            mBinding.resultIcon.setImageResource(DrawableIds.success);
        }else{
            mBinding.resultIcon.setImageResource(DrawableIds.fail);
        }
        mBinding.contentText.setText(mContent);
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                // On failure only the dialog closes and the host activity stays open. The
                // isFinishing check avoids finishing an activity that is already closing.
                if(mIsSuccess && !context.isFinishing()){
                    context.finish();
                }
            }
        },1500);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_feed_report_submit_result;
    }

    @Override
    public void initView(View v) {
        mBinding = DialogFeedReportSubmitResultBinding.bind(RootView);
    }
}
