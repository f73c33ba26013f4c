/*
 * Base for dialogs tied to an Activity. A subclass supplies a layout resource and a setup hook,
 * and the constructor inflates that layout, passes it to the hook and places the window at the
 * requested gravity. For BOTTOM, TOP and RIGHT gravity, show() slides the content in from that
 * edge and dismiss() slides it back out before the real dismissal. Other gravities appear and
 * vanish without motion. RootView, the gravity, the duration and the animation flag serve both
 * directions, and a dismiss counter lets a second dismiss during the exit slide close the dialog
 * at once.
 */
package com.pelsavia.app.base.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.pelsavia.app.base.App;
import com.pelsavia.app.base.R;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.ScreenUtils;
import com.pelsavia.app.base.util.StatusBarUtil;

public abstract class BaseDialog extends Dialog {

    /**
     * Root of the content, set by both setContentView overloads; every slide moves this view, and
     * when it is null no animation runs.
     */
    protected View RootView;
    protected Activity context;
    /**
     * Milliseconds for both the entry and exit slides, read each time an animation starts.
     */
    private int mStartAnimationTime = 300;
    private int gravity;
    private boolean isNeedAnimation = true;
    /**
     * Counts dismiss() calls since the last real dismissal: 1 means an exit slide is running. It
     * returns to 0 after every real dismissal, including inside the animation end listeners.
     */
    private int keyDownNumber = 0;

    public BaseDialog(Activity context) {
        this(context, R.style.BaseDialog, Gravity.CENTER);
    }

    public BaseDialog(Activity context, int gravity) {
        this(context, R.style.BaseDialog, gravity);
    }

    public BaseDialog(Activity context, int theme, int gravity) {
        super(context, theme);
        this.context = context;
        this.gravity = gravity;
        // The context field is assigned just above because the setContentView(int) override
        // inflates with it. That override also calls initView, so initView runs before any
        // subclass constructor body or subclass field initializer has run.
        setContentView(getLayoutResource());

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The same gravity value also picks the slide direction in show and dismiss.
        wl.gravity = gravity;
        window.setAttributes(wl);
    }

    public abstract int getLayoutResource();

    /**
     * Called once from setContentView(int) with the newly inflated root, before it is attached to
     * the dialog.
     */
    public abstract void initView(View rootView);

    //过滤屏幕的宽高
    public void setFilterFullScreen() {
        int screenW = ScreenUtils.getScreenWidth();
        int screenH = ScreenUtils.getScreenHeight();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.width = screenW;
            // Height left after taking off the status and navigation bars; for example, a 2340 px
            // screen with an 80 px status bar and a 130 px navigation bar gives 2130 px.
            attributes.height = screenH - statusBarHeight - getNavigationBarHeight(context);
            getWindow().setAttributes(attributes);
        }
    }

    //不过滤屏幕的宽高
    public void setFullScreen() {
        int screenW = ScreenUtils.getScreenWidth();
        int screenH = ScreenUtils.getScreenHeight();
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.width = screenW;
            attributes.height = screenH;
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * Widens the window to the screen width and leaves its height as the layout set it.
     */
    public void setFullWidthScreen() {
        int screenW = ScreenUtils.getScreenWidth();
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.width = screenW;
            getWindow().setAttributes(attributes);
        }

    }

    /**
     * Exit slide along Y from start to end: 0 to +height for BOTTOM and 0 to -height for TOP. The
     * work goes through post(), and the animator sets RootView's translationY on each frame.
     */
    private void dismissAnimation(float start, float end) {
        post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofFloat(start, end);
                animator.setTarget(RootView);
                animator.setDuration(mStartAnimationTime).start();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentValue = (float) animation.getAnimatedValue();
                        RootView.setTranslationY(currentValue);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            RootView.setTranslationY(0);
                            // BaseDialog.super skips this class's dismiss override, so the counter
                            // logic does not run again. Translation is reset first so the view is
                            // back at rest the next time the dialog shows.
                            BaseDialog.super.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs even when the dismissal throws, so the next dismiss() is again
                            // treated as the first.
                            keyDownNumber = 0;
                        }
                    }
                });
            }
        });
    }

    /**
     * Same as dismissAnimation but moves translationX; used for RIGHT gravity to slide the content
     * out by its width.
     */
    private void dismissXAnimation(float start, float end) {
        post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofFloat(start, end);
                animator.setTarget(RootView);
                animator.setDuration(mStartAnimationTime).start();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentValue = (float) animation.getAnimatedValue();
                        RootView.setTranslationX(currentValue);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            RootView.setTranslationX(0);
                            BaseDialog.super.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            keyDownNumber = 0;
                        }
                    }
                });
            }
        });
    }

    /**
     * Plays a view-animation slide of RootView from (fxd, fyd) to (txd, tyd) in pixels, with
     * accelerate-decelerate easing, over the set duration; it does not touch the translation
     * properties that the exit path uses.
     */
    private void showAnimation(float fxd, float txd, float fyd, float tyd) {
        Animation translateAnimation = new TranslateAnimation(fxd, txd, fyd, tyd);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator));
        translateAnimation.setDuration(mStartAnimationTime);
        RootView.startAnimation(translateAnimation);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void show() {
        // isDestroyed needs API 17, hence the TargetApi mark; on a finishing or destroyed Activity
        // the call does nothing.
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        super.show();
        // The window is shown before any animation, so with no root or with animations off the
        // dialog simply appears.
        if (RootView == null || !isNeedAnimation) {
            return;
        }
        if (Gravity.BOTTOM == gravity) {
            // A height of 0 means the view is not measured yet, so the slide waits for the first
            // pre-draw pass, when the size is known. For a 600 px tall view the slide runs from y
            // 600 up to 0.
            if (RootView.getHeight() != 0) {
                showAnimation(0, 0, RootView.getHeight(), 0);
            } else {
                RootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so the entry slide plays once per show, not
                        // on every redraw.
                        RootView.getViewTreeObserver().removeOnPreDrawListener(this);
                        showAnimation(0, 0, RootView.getHeight(), 0);
                        return true;
                    }
                });
            }
        } else if (Gravity.TOP == gravity) {
            if (RootView.getHeight() != 0) {
                // The negative height starts the view above its final spot so it slides down into
                // place.
                showAnimation(0, 0, -RootView.getHeight(), 0);
            } else {
                RootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        RootView.getViewTreeObserver().removeOnPreDrawListener(this);
                        showAnimation(0, 0, -RootView.getHeight(), 0);
                        return true;
                    }
                });
            }
        } else if (Gravity.RIGHT == gravity) {
            if (RootView.getHeight() != 0) {
                // Starts one full width to the right and slides left to 0.
                showAnimation(RootView.getWidth(), 0, 0, 0);
            } else {
                RootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        RootView.getViewTreeObserver().removeOnPreDrawListener(this);
                        showAnimation(RootView.getWidth(), 0, 0, 0);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void setContentView(View view) {
        // Keeps RootView in step when a subclass sets its own view, so later animations move the
        // new content.
        RootView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied; the layout direction is then forced to left-to-right whatever the locale.
        RootView = LayoutInflater.from(context).inflate(layoutResID, null);
        if (RootView != null) {
            RootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        initView(RootView);
        super.setContentView(RootView);
    }


    @Override
    public void dismiss() {
        // Only the first dismiss call while showing runs the exit animation
        keyDownNumber++;
        // A call while not showing, or a repeat call during the exit slide, dismisses at once and
        // resets the counter. Example: the first call sets 1 and starts the slide, then a second
        // call sets 2 and closes immediately.
        if (!isShowing() || keyDownNumber != 1) {
            super.dismiss();
            keyDownNumber = 0;
            return;
        }
        // With no root or with animations off there is nothing to slide, so the dialog closes at
        // once.
        if (RootView == null || !isNeedAnimation) {
            super.dismiss();
            keyDownNumber = 0;
            return;
        }

        if (Gravity.BOTTOM == gravity) {
            dismissAnimation(0, RootView.getHeight());
        } else if (Gravity.TOP == gravity) {
            dismissAnimation(0, -RootView.getHeight());
        } else if (Gravity.RIGHT == gravity) {
            dismissXAnimation(0, RootView.getWidth());
        } else {
            // Other gravities, such as the default CENTER, have no exit slide.
            super.dismiss();
            keyDownNumber = 0;
        }
    }

    public App getAppInstance() {
        return App.getInstance();
    }

    /**
     * Passes the runnable to the App instance's post; the exit animations also start through here.
     */
    public void post(Runnable action) {
        getAppInstance().post(action);
    }

    public void postDelayed(Runnable action, int delayMillis) {
        getAppInstance().postDelayed(action, delayMillis);
    }

    public void removeCallbacks(Runnable action) {
        getAppInstance().removeCallbacks(action);
    }

    /**
     * Looks up the platform dimension named navigation_bar_height by name; if there is no such
     * resource, the identifier is 0 and the method reports 0.
     */
    public int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (heightId > 0) {
            height = resources.getDimensionPixelSize(heightId);
        }
        return height;
    }

    /**
     * Applies to animations started after the call, both entry and exit.
     */
    public void setAnimationDuration(int duration) {
        this.mStartAnimationTime = duration;
    }

    /**
     * Passing false makes show and dismiss skip every slide and act like a plain Dialog.
     */
    public void isNeedAnimation(boolean isNeedAnimation) {
        this.isNeedAnimation = isNeedAnimation;
    }

    /**
     * Never returns null: with no current user it creates an empty User, and that object is not
     * stored.
     */
    public User getUser() {
        return getAppInstance().getUser_2() != null ? getAppInstance().getUser_2() : new User();
    }
}
