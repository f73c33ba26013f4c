/*
 * A floating button that the user can drag around the screen, and that the host can slide toward
 * the right screen edge and bring back. The touch listener moves it by translation while a finger
 * drags, then clears the horizontal translation on release so it returns to its laid-out column; a
 * tap that never passes the drag threshold is left to the view's normal click handling.
 * collapseFloatingView and expandFloatingView animate the absolute x between startX and endX and
 * fade alpha with the distance moved. They share isCollapsed and expandValueAnimator, so the next
 * collapse cancels an expand that is still waiting on its delay.
 */
package com.pelsavia.app.services.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.utils.GlideUtils;

public class FloatAskShopView extends FrameLayout {
    private boolean isEndStart = false;
    private float lastX = 0.0F;//点击位置
    private float lastY = 0.0F;
    private int screenWidth;//屏幕宽度
    private int screenHeight;
    /**
     * Set only once a drag has actually moved the view in the current gesture; onTouch returns it,
     * so the UP after a drag is consumed and does not also count as a click.
     */
    private boolean isMove = false;// 是否可以移动
    private Context context;
    private ImageView image;
    /**
     * Expanded x in pixels, the screen width minus 56dp, set in initView.
     */
    private int startX;
    private int 	endX;
    /**
     * Collapsed x is the screen width minus 25dp, so collapsing shifts the view 31dp to the right;
     * totalX holds that distance, and the alpha formula divides by twice it.
     */
    private int totalX;
    private boolean isCollapsed;
    /**
     * Kept so that a pending or running expand can be cancelled; the collapse animator is not
     * stored anywhere.
     */
    private ValueAnimator expandValueAnimator;
    public FloatAskShopView(Context context) {
        this(context, null);
    }

    public FloatAskShopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatAskShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundColor(0xffffff);
        initView(); // 初始化视图
    }

    /**
     * Adds the finger delta to the current translation, so the offset builds up from the laid-out
     * position rather than replacing it.
     */
    private void move(float mx, float my) {
        //注意这里要用translation 不要直接使用x，y
        float nextX = getTranslationX() + mx;
        float nextY = getTranslationY() + my;
        setTranslationX(nextX);
        setTranslationY(nextY);
    }

    /**
     * Clears only the horizontal translation, so the view snaps back to its laid-out x but keeps
     * any vertical drag.
     */
    private void moveRight() {
        setTranslationX(0);
    }
    /**
     * Cancels a waiting expand first. It then animates x from startX to endX over 200 ms, unless
     * the view is already collapsed or already sits at endX. isCollapsed is set before the
     * animation starts, so repeat calls made during it do nothing.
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
                    float offset=value-startX;

                    // Alpha falls linearly with the distance moved. With t = totalX, an offset of
                    // 0 gives 1, an offset of t/2 gives 0.75, and an offset of t gives (2t - t)/2t
                    // = 0.5, so the collapsed view stays half visible.
                    float a=((2*totalX)-offset)/(2*totalX);
                    FloatAskShopView.this.setAlpha(a);
                    FloatAskShopView.this.setX(value);
                }
            });
            valueAnimator.start();
        }
    }

    public void expandFloatingView() {
        if (expandValueAnimator != null) {
            expandValueAnimator.cancel();
        }
        // Runs the reverse path, from endX back to startX, after a 1000 ms delay; a collapse
        // called during that delay cancels it before it moves anything.
        expandValueAnimator = ValueAnimator.ofFloat(endX, startX);
        expandValueAnimator.setDuration(200);
        expandValueAnimator.setStartDelay(1000);
        expandValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        expandValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float offset=value-startX;
                // Here the offset runs from totalX down to 0, so alpha climbs from 0.5 back to 1.
                float a=((2*totalX)-offset)/(2*totalX);
                FloatAskShopView.this.setAlpha(a);
                FloatAskShopView.this.setX(value);
            }
        });
        expandValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Only the end of an expand clears the flag, which lets collapseFloatingView
                // animate again.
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
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_float_ask_shop, this);
        image = view.findViewById(R.id.iv_logo);
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
        // These positions come from the physical screen width, so they match setX only when the
        // parent's left edge sits at the screen's left edge.
        startX = screenWidth - SizeUtils.dp2px(56);
        endX = screenWidth - SizeUtils.dp2px(25);
        totalX = endX - startX;
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getRawX();
                float y = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each gesture starts as a non-drag. Returning false for DOWN passes it to
                        // the view's own onTouchEvent, so a plain tap can still register as a
                        // click.
                        isMove = false;
                        lastX = x;
                        lastY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The delta is measured from the last point where the view actually moved,
                        // so small moves add up until one axis passes 10 px.
                        float dx = x - lastX;
                        float dy = y - lastY;
                        //防止误击
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                            //判断超出边界之后不允许移动
                            if ((event.getRawX() <= getWidth() / 2f)
                                    || (event.getRawX() + getWidth() / 2f >= screenWidth
                                    || (event.getRawY() - SizeUtils.dp2px(100) <= getHeight() / 2f)
                                    || (event.getRawY() + SizeUtils.dp2px(100) + getHeight() / 2f >= screenHeight))) {
                                // Stops following the finger when it comes within half the view's
                                // width of the left or right edge, or within 100dp plus half the
                                // height of the top or bottom. For example, a 100 px wide view
                                // stops once the raw x drops to 50. The event is also left
                                // unconsumed.
                                return false;
                            }
                            isMove = true;
                            move(dx, dy);
                            lastX = x;
                            lastY = y;
                        }
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        moveRight();
                        break;

                    case MotionEvent.ACTION_UP:
                        moveRight();
                        break;

                }
                // True only after a real drag, which consumes the UP and so suppresses the click.
                return isMove;
            }
        };
        setOnTouchListener(onTouchListener);
    }

    /**
     * A null or empty URL leaves the image as it was; no branch here hides it.
     */
    public void setData(String imageUrl){
        if(!TextUtils.isEmpty(imageUrl)){
            image.setVisibility(VISIBLE);
            GlideUtils.intoNormal(context,image,imageUrl);
        }

    }
}
