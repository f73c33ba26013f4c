/*
 * A bottom-anchored voice search panel. VoiceRecordView records while the user holds a trigger
 * image built in initView, and its callbacks step the title through listening and recognizing.
 * When recording stops, uploadRecord shows a loading dialog and uploads the audio file with the
 * device code and duration. Recognized non-empty text starts a goods search and closes the panel,
 * while an error or empty result shows "try again" tips. This dialog owns the loading dialog and
 * hides it on dismiss.
 */
package com.pelsavia.app.services.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavia.app.api.AskShopAPI;
import com.pelsavia.app.api.callback.QuickUseRecordAudioCallback;
import com.pelsavia.app.api.output.AskShopUploadRecordOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.widget.dialog.BaseDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.LoadingDialog;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.GoodsSkipManager;
import com.pelsavia.app.services.utils.CommonUtils;
import com.pelsavia.app.services.widget.view.VoiceRecordView;

import java.io.File;

public class VoiceInputDialog extends BaseDialog {

    private ImageView ivClose;
    private VoiceRecordView vrView;
    private LoadingDialog loadingDialog;
    private TextView tvTitle;

    /**
     * Width is the screen width minus 13dp on each side; for example, 1080px at 3x density gives
     * 1080 - 78 = 1002px. With bottom gravity, y lifts the window off the bottom edge: 0 when
     * topTipsVisibility is positive, otherwise 27dp.
     */
    public VoiceInputDialog(Activity context,int topTipsVisibility) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            int padding = SizeUtils.dp2px(13);
            attributes.width = context.getResources().getDisplayMetrics().widthPixels - padding * 2;
            attributes.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            attributes.y = topTipsVisibility > 0?0:SizeUtils.dp2px(27);
            window.setAttributes(attributes);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_voice_input;
    }

    private void showLoading() {
        // Skips showing over an activity that is finishing or destroyed.
        if (context.isFinishing() || context.isDestroyed()) return;
        // Shows only when not already showing, so repeated calls have no extra effect.
        // loadingDialog is null until initView runs.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Resets the title to the hold-to-talk prompt and passes the tip text to the record view. The
     * views must already exist.
     */
    public void setAudioRecordInitTips(String text){
        tvTitle.setText(getContext().getString(R.string.hold_to_talk));
        vrView.setAudioRecordInitTips(text);
    }

    private void uploadRecord(long duration, String voicePath) {
        showLoading();
        File file = new File(voicePath);
        // The measured length is divided by 1000 with integer truncation, so 2500 becomes 2. If
        // the result is 0, the duration from the record callback is used instead.
        long audioDuration = CommonUtils.getAudioDuration(file.getAbsolutePath()) / 1000;
        duration = audioDuration == 0 ? duration : audioDuration;
        AskShopAPI.uploadHotWorkSearchFileRecord(getContext(), file, App.getInstance().getUser_2().getClientInfo().getDeviceCode(), duration + "", new ResponseListener<AskShopUploadRecordOutput>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
                hideLoading();
                tvTitle.setText(getContext().getString(R.string.title_did_not_catch));
                vrView.getTopTipsView().setVisibility(View.VISIBLE);
                vrView.getTopTipsView().setText(getContext().getString(R.string.please_try_again));
            }

            @Override
            public void onSuccess(AskShopUploadRecordOutput data) {
                hideLoading();
                if (data != null && !TextUtils.isEmpty(data.getContent())) {
                    vrView.getTopTipsView().setVisibility(View.VISIBLE);
                    String searchWord = data.getContent();
                    // The static source value is set before skip runs.
                    ActivityManager.source =8;
                    GoodsSkipManager.skip(searchWord,  "23", searchWord);
                    dismiss();
                } else {
                    tvTitle.setText(getContext().getString(R.string.title_did_not_catch));
                    vrView.getTopTipsView().setVisibility(View.VISIBLE);
                    vrView.getTopTipsView().setText(getContext().getString(R.string.please_try_again));
                }
                // The recording is deleted only in the success callback, after a 200 ms delay. The
                // error path leaves the file in place.
                if (file.exists()) {
                    postDelayed(()-> file.delete(),200);
                }
            }
        });
    }

    @Override
    public void initView(View mRootView) {
        ivClose = mRootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> dismiss());
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        vrView = mRootView.findViewById(R.id.vr_view);
        tvTitle = mRootView.findViewById(R.id.tv_title);

        // The trigger view is built in code as an 84dp square centered at the top of the record
        // view.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.ic_record_audio);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(84), SizeUtils.dp2px(84));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        imageView.setLayoutParams(layoutParams);
        vrView.setRecordTriggerView(imageView);
        vrView.setSimpleRecordAudioCallback(new QuickUseRecordAudioCallback() {
            @Override
            public void startRecord() {
                tvTitle.setText(getContext().getString(R.string.title_listening));
            }

            @Override
            public void stopRecord(long duration, String voicePath) {
                tvTitle.setText(getContext().getString(R.string.title_recognizing));
                uploadRecord(duration, voicePath);
            }

            @Override
            public void touchCancel() {
                tvTitle.setText(getContext().getString(R.string.hold_to_talk));
            }
        });
    }

    @Override
    public void dismiss() {
        // The loading dialog is hidden first so it does not stay on screen after this panel
        // closes.
        hideLoading();
        super.dismiss();
    }
}
