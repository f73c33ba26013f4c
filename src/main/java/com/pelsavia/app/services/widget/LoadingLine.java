/*
 * A dimmed overlay that inflates view_loading_line into itself and starts an endless pulsing
 * animation on its loadingView child, all from the constructor, so the pulse runs as soon as the
 * view is created.
 */
package com.pelsavia.app.services.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelsavia.app.services.R;

public class LoadingLine extends FrameLayout {

    public LoadingLine(@NonNull Context context) {
        this(context, null);
    }

    public LoadingLine(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLine(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 0x66 over black gives a partly transparent dark backdrop.
        setBackgroundColor(0x66000000);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_line, this);
        View loadingView = view.findViewById(R.id.loadingView);
        startAnimation(loadingView);
    }

    /**
     * Overloads View.startAnimation with a View argument; the check below clears an animation on
     * this layout, not on v.
     */
    public void startAnimation(View v) {
        if (getAnimation() != null) {
            clearAnimation();
        }
        // Stretches only horizontally, from 30% to full width around the center, while the alpha
        // fades from 0.8 to 0.3.
        Animation scaleAnimation = new ScaleAnimation(0.3f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation alphaAnimation = new AlphaAnimation(0.8f, 0.3f);

        // Passing true makes both children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);

        alphaAnimation.setRepeatCount(Integer.MAX_VALUE);
        scaleAnimation.setRepeatCount(Integer.MAX_VALUE);

        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);

        // Duration and repeat set on the group apply to both children, giving a 500 ms pulse that
        // effectively never stops.
        set.setDuration(500);
        set.setRepeatCount(Integer.MAX_VALUE);

        v.setAnimation(set);
        set.start();
    }

}
