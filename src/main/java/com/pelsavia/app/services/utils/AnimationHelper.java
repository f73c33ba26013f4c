/*
 * Static helpers for view animations. The four slide methods animate translationY by the view's
 * current height with a decelerating curve and start at once. The two fade builders return an
 * alpha-only AnimationSet that the caller must start. scaleViewSequentially plays a quick
 * grow-and-shrink pulse.
 */
package com.pelsavia.app.services.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * 动画相关辅助类
 */
public class AnimationHelper {

    // 从底部滑动进入
    public static void createSlideInAnimFromBottom(View view, long duration) {
        // The height is read at call time, so the view must already be measured; a height of 0
        // makes the slide go from 0 to 0. Example: a height of 300 starts the view 300px below its
        // layout position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }


    // 顶部滑动进入
    public static void createSlideInAnimFromTop(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    // 向底部滑动退出
    public static void createSlideOutAnimFromBottom(View view, long duration) {
        // When the animator ends, the view is left offset by its full height, because
        // ObjectAnimator keeps the final value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    // 向顶部滑动退出
    public static void createSlideOutAnimFromTop(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -view.getHeight());
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }


    /**
     * Only one alpha animation, opaque to transparent, is added; AnimationSet(false) lets it keep
     * its own interpolator.
     */
    public static Animation createZoomOutAwayAnim(long duration) {
        AnimationSet animationSet = new AnimationSet(false);
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(animation);
        return animationSet;
    }

    public static Animation createZoomOutNearAnim(long duration) {
        AnimationSet animationSet = new AnimationSet(false);

        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());

        animationSet.addAnimation(animation);
        return animationSet;
    }

    /**
     * Grows to 1.3x in 200ms, then playSequentially starts the shrink back to 1.0x, 400ms in all.
     * Both listeners write the same value to X and Y, so scaling stays uniform around the view's
     * pivot.
     */
    public static void scaleViewSequentially(View view) {
        // 增大视图
        ValueAnimator scaleUp = ValueAnimator.ofFloat(1.0f, 1.3f);
        scaleUp.setDuration(200);
        scaleUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

        // 缩小视图
        ValueAnimator scaleDown = ValueAnimator.ofFloat(1.3f, 1.0f);
        scaleDown.setDuration(200);
        scaleDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

        // 创建动画集合并按顺序执行动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scaleUp, scaleDown);
        animatorSet.start();
    }
}
