package com.pelsavia.app.services.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The text of a chat message, whose links can be tapped (with a LinkMovementMethod set). Holding
 * the text long enough long-presses the whole message row instead, as ReplyMessageView does, so
 * the row's menu opens from the text too.
 */
public class LinkTextView extends AppCompatTextView {

    private boolean isShowLongClick;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setParentLongClickCallback(BaseViewHolder holder) {
        if (holder == null) {
            return;
        }
        final Runnable longPress = new Runnable() {
            @Override
            public void run() {
                if (holder.downTime > 0 && !isShowLongClick) {
                    isShowLongClick = true;
                    holder.itemView.performLongClick();
                }
            }
        };
        setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    holder.downTime = System.currentTimeMillis();
                    isShowLongClick = false;
                    removeCallbacks(longPress);
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    holder.downTime = 0;
                    removeCallbacks(longPress);
                    // After a long press the lift must not also open a link.
                    if (isShowLongClick) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isShowLongClick) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
