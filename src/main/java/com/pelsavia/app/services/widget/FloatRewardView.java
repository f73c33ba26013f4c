/*
 * A floating panel with a vertical list of reward items and a close button that logs an analytics
 * event and hides the panel. The host can slide the panel left and back with collapseFloatingView
 * and expandFloatingView. These animate x between 0 and -27dp and fade alpha down to one half when
 * collapsed. They share isCollapsed, which getIsCollapsed exposes, and the stored expand animator.
 * setData installs a fresh adapter for each list and starts the list's scrolling only when it has
 * more than one entry.
 */
package com.pelsavia.app.services.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsavia.app.api.output.FloatGifInfo;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.widget.adapter.FloatRewardViewAdapter;
import com.pelsavia.app.services.widget.view.HomeRewardScrollRecyclerView;

import java.util.HashMap;
import java.util.List;

public class FloatRewardView extends FrameLayout {
    private FloatRewardViewAdapter homeRewardAdapter;
    private Context context;
    private HomeRewardScrollRecyclerView recyclerView;
    private ImageView ivClose;
    private int startX;
    /**
     * The collapsed x is 27dp left of the parent's left edge; totalX is that distance as a
     * positive number.
     */
    private int 	endX;
    private int totalX;
    /**
     * Set when a collapse starts and cleared only when an expand finishes.
     */
    private boolean isCollapsed;
    /**
     * Kept so that the next collapse or expand can cancel an expand still in its start delay.
     */
    private ValueAnimator expandValueAnimator;
    public FloatRewardView(Context context) {
        this(context, null);
    }

    public FloatRewardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FloatRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundColor(0xffffff);
        initView(); // 初始化视图
    }
    private void move(float mx, float my) {
        //注意这里要用translation 不要直接使用x，y
        float nextX = getTranslationX() + mx;
        float nextY = getTranslationY() + my;
        setTranslationX(nextX);
        setTranslationY(nextY);
    }

    private void moveRight() {
        setTranslationX(0);
    }

    /**
     * Cancels a waiting expand, then slides x from 0 to -27dp over 200 ms, unless the panel is
     * already collapsed or already sits at endX; the flag is set before the animation, so repeat
     * calls do nothing meanwhile.
     */
    public void collapseFloatingView() {
        if (expandValueAnimator != null) {
            expandValueAnimator.cancel();
        }
        if (!isCollapsed && getX() != endX) {
            isCollapsed = true;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(startX, endX);
            valueAnimator.setDuration(200);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // The offset is startX - value because the panel moves left. With t = totalX,
                    // x going from 0 to -t gives an offset from 0 to t, and alpha drops from 1 to
                    // (2t - t)/2t = 0.5.
                    float offset=startX-value;
                    float a=((2*totalX)-offset)/(2*totalX);
                    FloatRewardView.this.setAlpha(a);
                    FloatRewardView.this.setX(value);
                }
            });
            valueAnimator.start();
        }
    }

    public void expandFloatingView() {
        if (expandValueAnimator != null) {
            expandValueAnimator.cancel();
        }
        // The reverse slide, from -27dp back to 0, starts after a 1000 ms delay, which gives a
        // collapse call time to cancel it.
        expandValueAnimator = ValueAnimator.ofFloat(endX, startX);
        expandValueAnimator.setDuration(200);
        expandValueAnimator.setStartDelay(1000);
        expandValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        expandValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // On the way back the offset shrinks from totalX to 0, so alpha returns from 0.5
                // to 1.
                float offset=startX-value;
                float a=((2*totalX)-offset)/(2*totalX);
                FloatRewardView.this.setAlpha(a);
                FloatRewardView.this.setX(value);
            }
        });
        expandValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Clearing the flag only at the end of an expand is what lets collapseFloatingView
                // run again.
                isCollapsed = false;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        expandValueAnimator.start();
    }
    public boolean getIsCollapsed(){
        return isCollapsed;
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_float_reward, this);
        recyclerView = view.findViewById(R.id.reward_recycler_view);
        // LinearLayoutManager built from a context alone lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close click is logged before the panel is set to GONE.
                AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.CLICK_HOME_MY_REWARD_BUTTON_CLOSE, new HashMap<>());
                setVisibility(GONE);
            }
        });
        // Positions are relative to the parent: 0 is the laid-out left edge.
        startX = 0;
        endX = -SizeUtils.dp2px(27);
        totalX= startX-endX;
    }

    public void setData(List<FloatGifInfo> list){
        // Each call builds a new adapter instead of updating the previous one.
        homeRewardAdapter = new FloatRewardViewAdapter(getContext(), list);
        recyclerView.setAdapter(homeRewardAdapter);
        // Calls start() only for two or more items; an empty or one-item list calls stop().
        if (list.size() > 1) {
            recyclerView.start();
        } else {
            recyclerView.stop();
        }
    }
}
