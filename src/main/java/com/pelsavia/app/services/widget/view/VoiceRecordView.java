/*
 * Hold-to-record voice control. A caller-supplied trigger view gets a touch listener, and pressing
 * it starts a WAV recording in the external cache directory, the WaveView animation and a
 * countdown of MAX_DURATION. Dragging the finger up more than CANCEL_DISTANCE switches the tip
 * text, its colour and the wave into a cancel state. Lifting the finger, a cancelled touch or the
 * timer running out calls stopRecord, which reports either touchCancel or stopRecord(duration,
 * path) to the callback. Detaching from the window stops with isCancel true, so no callback fires.
 * isRecording keeps start and stop paired, and resetRecordState clears the per-gesture fields
 * after each stop.
 */
package com.pelsavia.app.services.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelsavia.app.api.callback.QuickUseRecordAudioCallback;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.WavAudioRecorder;

import java.io.File;

public class VoiceRecordView extends FrameLayout {
    /**
     * Threshold in raw pixels, not dp, for the upward drag measured as downY minus the current raw
     * Y.
     */
    private static final int CANCEL_DISTANCE = 100;
    /**
     * startRecord writes to this file name and stopRecord rebuilds the same path to report it, so
     * both paths must stay identical.
     */
    public static final String hotWordStoreMediaFileName = "hotWordAudioRecord";

    private WaveView waveView;
    private FrameLayout fl_press_btn;
    private View triggerView;
    private TextView tvTopTips;
    private QuickUseRecordAudioCallback quickUseRecordAudioCallback;
    private String strReleaseToCancel;
    private String strSwipeUpToCancel;
    private WavAudioRecorder audioRecorder;
    private CountDownTimer countDownTimer;
    /**
     * Lets onTick ignore ticks that arrive after stopRecord or resetRecordState has cleared it.
     */
    private boolean isCountDownActive = false;

    /**
     * Countdown length in milliseconds, read only when startRecord builds a new timer.
     */
    private int MAX_DURATION = 20 * 1000;
    private String initTipHotWordStr;
    private long recordStartTime;
    private float downY;
    /**
     * True while the finger is more than CANCEL_DISTANCE above the press point, and on release it
     * decides whether the recording is reported or dropped.
     */
    private boolean touchTopShowReleaseCancel = false;
    /**
     * Time of the last volume push to the wave, where 0 means none yet in this recording.
     */
    private long lastDbUpdateTime = 0;
    private boolean isRecording = false;

    public VoiceRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_voice_record, this, true);
        waveView = findViewById(R.id.wv_waveView);
        fl_press_btn = findViewById(R.id.fl_press_btn);
        waveView.setVisibility(View.GONE);
        strReleaseToCancel = getContext().getString(R.string.release_to_cancel);
        strSwipeUpToCancel = getContext().getString(R.string.swipe_up_to_cancel);
        // The trailing space separates this prefix from the word that setAudioRecordInitTips
        // appends.
        initTipHotWordStr = getContext().getString(R.string.title_try_say) + " ";
        tvTopTips = findViewById(R.id.tv_top_tips);
    }

    /**
     * Runs at the end of every stopRecord, including calls made while nothing is recording, and
     * leaves isRecording untouched.
     */
    private void resetRecordState() {
        touchTopShowReleaseCancel = false;
        isCountDownActive = false;
        lastDbUpdateTime = 0;
        downY = 0;
        if (waveView != null) {
            waveView.setVisibility(View.GONE);
            waveView.setCancelState(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private final OnTouchListener mTouchListener = (v, event) -> {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y keeps the drag distance valid after startRecord hides the trigger
                // view.
                downY = event.getRawY();
                startRecord();
                if (quickUseRecordAudioCallback != null) {
                    // This callback fires even when startRecord returned early because a recording
                    // was running or no trigger view was set.
                    quickUseRecordAudioCallback.startRecord();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getRawY();
                // Example: press at raw Y 900, move to 790, the distance is 110 and cancel turns
                // on; move back to 850, the distance is 50 and it turns off.
                boolean shouldCancel = downY - moveY > CANCEL_DISTANCE;
                // The UI is updated only when the state flips, not on every move event; onTick
                // still rewrites the text every 300 ms.
                if (shouldCancel != touchTopShowReleaseCancel) {
                    touchTopShowReleaseCancel = shouldCancel;
                    tvTopTips.setText(touchTopShowReleaseCancel ? strReleaseToCancel : strSwipeUpToCancel);
                    tvTopTips.setTextColor(ContextCompat.getColorStateList(getContext(), touchTopShowReleaseCancel ? R.color.color_ff450d : R.color.color_333333));
                    waveView.setCancelState(touchTopShowReleaseCancel);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // false here means a swipe-up release is reported as touchCancel and any other
                // release as a finished recording.
                stopRecord(false);
                return true;
            default:
                return false;
        }
    };

    private void startRecord() {
        // Blocks a second start, and without a trigger view there is nothing to restore
        // afterwards.
        if (isRecording || triggerView == null) return;

        isRecording = true;
        isCountDownActive = true;
        recordStartTime = System.currentTimeMillis();
        lastDbUpdateTime = 0;

        triggerView.setVisibility(View.GONE);
        waveView.setVisibility(View.VISIBLE);
        tvTopTips.setVisibility(VISIBLE);
        tvTopTips.setText(strSwipeUpToCancel);

        // Each recording overwrites the same cache file.
        final File file = new File(getContext().getExternalCacheDir().getAbsolutePath() + File.separator + hotWordStoreMediaFileName + ".wav");
        // stopRecord nulls the recorder, so each recording normally gets a new one.
        if (audioRecorder == null) {
            audioRecorder = new WavAudioRecorder(file);
        }

        audioRecorder.setOnDbChangeListener(db -> {
            long now = System.currentTimeMillis();
            // Volume reaches the wave at most once per 400 ms, and the first reading always passes
            // because lastDbUpdateTime starts at 0. post runs updateVolume on the view's UI
            // thread.
            if (lastDbUpdateTime == 0 || now - lastDbUpdateTime > 400) {
                if (waveView != null) {
                    lastDbUpdateTime = now;
                    waveView.post(() -> waveView.updateVolume(db));
                }
            }
        });

        // Making waveView VISIBLE above can already start its animator through
        // onVisibilityChanged; WaveView.start returns early when one is running, so no second
        // animator is added.
        waveView.start();
        audioRecorder.start();

        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 300 ms, and onFinish stops the recording once MAX_DURATION has passed.
        countDownTimer = new CountDownTimer(MAX_DURATION, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isCountDownActive) return;
                int seconds = (int) (millisUntilFinished / 1000);
                String baseTip = touchTopShowReleaseCancel ? strReleaseToCancel : strSwipeUpToCancel;
                // Example with 20000 ms: millisUntilFinished 9700 gives 9 and the tip gets "(9)",
                // while 15000 gives 15 and shows the plain tip; 0 seconds also shows no number.
                String countDownTip = seconds > 0 && seconds <= 10 ? baseTip + "(" + seconds + ")" : baseTip;
                tvTopTips.setText(countDownTip);
            }

            @Override
            public void onFinish() {
                // A timeout counts as a release, so the file is reported unless the finger is in
                // the cancel zone.
                stopRecord(false);
            }
        };
        countDownTimer.start();
    }

    private void stopRecord(boolean isCancel) {
        // Not recording: only the gesture state is cleared, and no callback fires.
        if (!isRecording) {
            resetRecordState();
            return;
        }
        // Cleared first, so a repeat call, for example from detach after a release, takes the
        // early path above.
        isRecording = false;
        if (triggerView != null) {
            triggerView.setVisibility(View.VISIBLE);
        }
        waveView.setVisibility(View.GONE);
        tvTopTips.setText(initTipHotWordStr);
        tvTopTips.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_333333));
        waveView.stop();
        waveView.setCancelState(false);
        waveView.clearAnimation();
        if (audioRecorder != null) {
            // The listener is removed before stopping so no late volume reaches the wave, and the
            // reference is dropped so the next start builds a new recorder.
            audioRecorder.setOnDbChangeListener(null);
            audioRecorder.stop();
            audioRecorder = null;
        }
        isCountDownActive = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long duration = System.currentTimeMillis() - recordStartTime;
        // isCancel (detach) fires no callback; the cancel zone fires touchCancel; otherwise
        // stopRecord gets the wall-clock duration and the file path.
        if (isCancel || touchTopShowReleaseCancel) {
            if (!isCancel) {
                if (quickUseRecordAudioCallback != null) {
                    quickUseRecordAudioCallback.touchCancel();
                }
            }
        } else {
            File file = new File(getContext().getExternalCacheDir().getAbsolutePath() + File.separator + hotWordStoreMediaFileName + ".wav");
            if (quickUseRecordAudioCallback != null) {
                quickUseRecordAudioCallback.stopRecord(duration, file.getAbsolutePath());
            }
        }
        resetRecordState();
    }

    public TextView getTopTipsView() {
        return tvTopTips;
    }

    @Override
    public void onDetachedFromWindow() {
        // isCancel true releases the recorder and timer without calling back after detach.
        stopRecord(true);
        super.onDetachedFromWindow();
    }

    public void setAudioRecordInitTips(String audioRecordTips) {
        // Rebuilt from the resource on each call, so repeated calls replace the appended word
        // instead of piling words up.
        initTipHotWordStr = getContext().getString(R.string.title_try_say) + " ";
        int len = initTipHotWordStr.length();
        initTipHotWordStr += audioRecordTips;
        SpannableString ss = new SpannableString(initTipHotWordStr);
        // Only the prefix [0, len) gets the medium typeface; for example, with an 8-character
        // prefix it covers characters 0 to 7 and the hot word keeps the default.
        ss.setSpan(new TypefaceSpan("sans-serif-medium"), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTopTips.setText(ss);
    }

    /**
     * Applies from the next recording on, because a running timer keeps its length.
     */
    public void setMAX_DURATION(int MAX_DURATION) {
        this.MAX_DURATION = MAX_DURATION;
    }

    /**
     * Empties the container and unhooks the old view before attaching the new one; passing null
     * leaves no trigger, so startRecord then does nothing.
     */
    public void setRecordTriggerView(View triggerView) {
        fl_press_btn.removeAllViews();
        if (this.triggerView != null) {
            this.triggerView.setOnTouchListener(null);
        }
        this.triggerView = triggerView;
        if (this.triggerView != null) {
            fl_press_btn.addView(triggerView);
            triggerView.setOnTouchListener(mTouchListener);
        }
    }

    public void setSimpleRecordAudioCallback(QuickUseRecordAudioCallback callback) {
        quickUseRecordAudioCallback = callback;
    }

}
