/*
 * Consumes every touch on this area and logs each finger going down and up. It opens
 * SwitchEnvironmentDialog on the top activity when one gesture, from the first finger down to the
 * last finger up, lasts longer than diff milliseconds.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.widget.dialog.SwitchEnvironmentDialog;

public class SwitchEnvironmentView extends RelativeLayout {
    private static final String TAG = "SwitchEnvironmentView";
    /**
     * Static, so the threshold is shared by all instances; at 200000 the gesture must last over
     * 200 seconds.
     */
    private static long diff = 200000;
    private final Context context;

    private long firstTouchTime;

    public SwitchEnvironmentView(Context context) {
        this(context, null);
    }

    public SwitchEnvironmentView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SwitchEnvironmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        // The masked action is needed to see extra-finger events, and the action index tells which
        // finger changed, logged counting from 1.
        int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                LogUtils.e(TAG, "第1个手指按下");
                firstTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.e(TAG, "最后1个手指抬起");
                long newTouchTime = System.currentTimeMillis();
                if (newTouchTime - firstTouchTime > diff) {
                    new SwitchEnvironmentDialog(ActivityUtils.getTopActivity()).show();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtils.e(TAG, "第" + (index + 1) + "个手指按下");
                break;
            case MotionEvent.ACTION_POINTER_UP:
                LogUtils.e(TAG, "第" + (index + 1) + "个手指抬起");
                break;
        }
        // Returning true for every event, including the first down, keeps the rest of the gesture
        // coming to this view, which is how the final up arrives.
        return true;
    }
}
