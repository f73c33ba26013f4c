/*
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview): a ViewFlipper that shows a list of
 * texts one line at a time, sliding up to the next every few seconds, and reports taps with the
 * index of the text shown.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T extends CharSequence> extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<T> messages = new ArrayList<>();
    private int position;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        // The attrs are passed on but none of the library's XML attributes are read, such as
        // interval, text size, colour or direction; this stub fixes a 3-second flip and 14sp grey
        // text.
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    /**
     * Shows the given texts from the first one; with more than one they start flipping.
     */
    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        position = 0;
        if (messages.isEmpty()) {
            return;
        }
        addView(createTextView(messages.get(0)));
        if (messages.size() > 1) {
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        }
    }

    /**
     * Index in the list of the text shown now.
     */
    public int getPosition() {
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void showNext() {
        if (messages.size() < 2) {
            return;
        }
        position = (position + 1) % messages.size();
        // Two text views are reused: the next text goes into the one not shown.
        TextView next;
        if (getChildCount() < 2) {
            next = createTextView(messages.get(position));
            addView(next);
        } else {
            next = (TextView) getChildAt((getDisplayedChild() + 1) % 2);
            next.setText(messages.get(position));
        }
        super.showNext();
    }

    private TextView createTextView(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF666666);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, (TextView) v);
                }
            }
        });
        return textView;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
