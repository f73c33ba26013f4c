/*
 * A base activity that registers itself in an activity stack, locks orientation, applies the
 * user's language and forces left-to-right layout in onCreate, then reports analytics from
 * onStart, onStop and onResume. A static started-activity counter shared by all subclasses marks
 * the app coming to the foreground, while each instance times its own visible period between
 * onStart and onStop. It also offers status bar helpers: system bar insets applied as padding,
 * colored or transparent bars, and an overlay view sized to the status bar. It can show a timed
 * push banner and switch fragments in a container by hiding the others and showing or adding the
 * target.
 */
package com.pelsavia.app.base.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.base.ActivityStack;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.callback.PushClickListener;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.widget.PushMessageView;
import com.pelsavia.app.base.widget.helper.PopupWindowHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.DisplayCutoutUtils;
import unnamed.StatusBarUtils;
import unnamed.WindowInsetsUtils;

/**
 * <p>Fragment Activity基类.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Fixed view id used to find the overlay again inside the content view, so repeated calls
     * reuse one view instead of stacking new ones.
     */
    private static final int FAKE_TRANSLUCENT_VIEW_ID = 9969;

    /**
     * Id given to views from createStatusBarView so they can be looked up by id.
     */
    private static final int FAKE_STATUS_BAR_VIEW_ID = 9988;

    /**
     * Views that have already been pushed down by the status bar height; held weakly.
     */
    private static final Set<View> OFFSET_SET_VIEWS = Collections.newSetFromMap(new WeakHashMap<>());


    /**
     * Shared by every subclass instance: raised in onStart and lowered in onStop, so it counts
     * started activities, and a value of 1 after the raise means the app has just come to the
     * foreground.
     */
    public static int activityCount = 0;

    /**
     * Set in onStart and read in onStop to get how long this instance was started.
     */
    private long start_time = 0;


    /**
     * Reuses the overlay if one is already in the content view, making it visible again and
     * updating its alpha; otherwise it appends a new one as the last child, so it draws over the
     * page's own views.
     */
    private void addTranslucentView(Activity activity, int statusBarAlpha) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View fakeTranslucentView = contentView.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
        if (fakeTranslucentView != null) {
            if (fakeTranslucentView.getVisibility() == View.GONE) {
                fakeTranslucentView.setVisibility(View.VISIBLE);
            }
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            contentView.addView(createTranslucentStatusBarView(activity, statusBarAlpha));
        }
    }

    /**
     * Returns the color with its own alpha byte dropped and replaced by the clamped alpha; for
     * example alpha 1 gives 255, so 0x123456 becomes 0xff123456.
     */
    private int calculateStatusColor(@ColorInt int color, float alpha) {
        // 透明度限制在0~1之间，换算后写入颜色的最高字节
        if (alpha <= 0) {
            alpha = 0;
        }
        if (alpha > 1) {
            alpha = 1;
        }
        // Alpha is scaled to 0..255; for example 0.5 gives 127 (0x7f), so the result is
        // 0x7f followed by the color's RGB bytes.
        int a = (int) (alpha * 255);
        // The & binds tighter than |, so the color's RGB bytes are masked out first and then the
        // new alpha is ORed into the top byte.
        return color & 0x00ffffff | (a << 24);
    }

    private View createStatusBarView(Activity activity, @ColorInt int color, float alpha) {
        // 绘制一个和状态栏一样高的矩形
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(calculateStatusColor(color, alpha));
        statusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return statusBarView;
    }

    private View createTranslucentStatusBarView(Activity activity, int statusBarAlpha) {
        // 绘制一个和状态栏一样高的矩形，并且颜色为透明颜色
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        statusBarView.setId(FAKE_TRANSLUCENT_VIEW_ID);
        return statusBarView;
    }

    /**
     * Prefers the App's stack and falls back to the ActivityStack singleton when the App returns
     * null.
     */
    public ActivityStack getActivityStack() {
        return getAppInstance().getActivityStack() != null ?
                getAppInstance().getActivityStack() :
                ActivityStack.getInstance();
    }

    public void addToStack(String tag) {
        ActivityStack stack = getActivityStack();
        if (stack != null) {
            stack.add(this, tag);
        }
    }

    public void addToStack() {
        ActivityStack stack = getActivityStack();
        if (stack != null) {
            stack.add(this);
        }
    }

    /**
     * Only runs when BaseConstants.IS_ANALYSE is set; the same event map, with the page timing
     * nested under params, goes to both AppsFlyer and the custom analytics reporter.
     */
    public void analyse(String pageName, long time, long start_time, long end_time) {
        if (!BaseConstants.IS_ANALYSE) {
            return;
        }
        Map<String, Object> eventMap = new HashMap<>();
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("page", pageName);
        eventParams.put("cost_time", time);
        eventParams.put("start_time", start_time);
        eventParams.put("end_time", end_time);
        eventMap.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        eventMap.put("user_id", SPUtils.getInstance().getLong("userId"));
        eventMap.put("eventName", "costTime");
        eventMap.put("spmName", "costTime");
        eventMap.put("spm", "01019980001");
        eventMap.put("params", eventParams);
        AppsFlyerLib.getInstance().logEvent(this, "costTime", eventMap);
        CustomAnalyticsUtils.reportSensorsDataEvent(eventMap, "costTime", "costTime");
    }

    /**
     * Same gate and event layout as analyse, but with only the page name in params; onStart calls
     * it when the app comes to the foreground.
     */
    public void analyseAppActive(String pageName) {
        if (!BaseConstants.IS_ANALYSE) {
            return;
        }
        Map<String, Object> eventMap = new HashMap<>();
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("page", pageName);
        eventMap.put("deviceCode", SPUtils.getInstance().getString("newDeviceCode2"));
        eventMap.put("user_id", SPUtils.getInstance().getLong("userId"));
        eventMap.put("eventName", "appActivity");
        eventMap.put("spmName", "appActivity");
        eventMap.put("spm", "01019980301");
        eventMap.put("params", eventParams);
        AppsFlyerLib.getInstance().logEvent(this, "appActivity", eventMap);
        CustomAnalyticsUtils.reportSensorsDataEvent(eventMap, "appActivity", "appActivity");
    }

    /**
     * 修改应用语言
     */
    public void changeAppLanguage() {
        // Uses the user's chosen language, falls back to the system language, and leaves the
        // configuration unchanged if both are empty.
        String language = getUser_2().getLanguage();
        if (StringUtils.isEmpty(language)) {
            language = getUser_2().getSystemLanguage();
        }
        if (StringUtils.isEmpty(language)){
            return;
        }
        String country = getUser_2().getSystemCountry();
        // The country always comes from the system country, even when the language is the user's
        // choice.
        Locale locale = new Locale(language, country);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public void finish() {
        // Removes the activity from the stack as soon as it finishes, before it is destroyed.
        super.finish();
        removeFromStack();
    }

    public void finishByTag(String tag) {
        ActivityStack stack = getActivityStack();
        if (stack != null) {
            stack.finishByTag(tag);
        }
    }

    public App getAppInstance() {
        return App.getInstance();
    }

    /**
     * Looks up the platform dimension by name and returns its size in pixels.
     */
    public int getNavigationBarHeight(Activity activity){
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height","dimen", "android");
        int height = activity.getResources().getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public int getStatusBarHeight(Activity context) {
        int statusBarHeight = 0;
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Never returns null: when the App holds no user, a new empty User is created and stored in
     * the App, so later calls get that same object.
     */
    public User getUser_2() {
        if (getAppInstance().getUser_2() != null) {
            return getAppInstance().getUser_2();
        }
        User user = new User();
        getAppInstance().setUser(user);
        return user;
    }

    /**
     * The window resizes for the soft keyboard, and the keyboard starts hidden when the window
     * opens.
     */
    public void notShowKeyboard(){
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // If the activity is already finishing, finish() is called again instead of the default
        // back handling.
        if (!isFinishing()) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setFitsSystemWindows is overridable (ToolbarActivity replaces it); any exception is
        // logged so creation goes on.
        try {
            setFitsSystemWindows();
        } catch (Exception e) {
            e.printStackTrace();
        }
        addToStack();
        setOrientation();
        changeAppLanguage();
        // The decor view is forced to left-to-right even when the applied locale reads
        // right-to-left.
        if (getWindow().getDecorView() != null) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also removes here, so an activity destroyed without finish() being called leaves the
        // stack too.
        removeFromStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 统计首次打开APP
        boolean isFirstOpen = SPUtils.getInstance().getBoolean("first_open_app_analyse", true);
        // The splash screen is skipped, so the first-open event comes from the first later screen
        // that resumes.
        if (isFirstOpen && !TextUtils.equals(getClass().getSimpleName(), "SplashActivity")) { // 排除启动页
            try {
                Bundle bundle = new Bundle();
                bundle.putString("spm","01019980100");
                AnalyticsManagerUtils.getInstance().reportEvent(AnalyticsManagerUtils.FIRST_OPEN, bundle);
                SPUtils.getInstance().put("first_open_app_analyse", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("onstart 222222");
        // The counter is raised before the check, so only the change from 0 to 1 counts as the app
        // becoming active.
        activityCount++;
        start_time = System.currentTimeMillis();
        if (activityCount == 1) {
            analyseAppActive(this.getClass().getSimpleName());
            CustomAnalyticsUtils.reportAppActiveEvent();
        }
        try {
            AnalyticsManagerUtils.getInstance().reportPage(this, this.getClass().getName(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cost is the time from this instance's onStart to now; for example, start 1000 ms and
        // stop 4500 ms report 3500 ms.
        activityCount--;
        long end_time = System.currentTimeMillis();
        long cost_time = end_time - start_time;
        analyse(this.getClass().getSimpleName(), cost_time, start_time, end_time);
    }

    /**
     * These three helpers hand the runnable to the App instance.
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

    public void removeFromStack() {
        ActivityStack stack = getActivityStack();
        if (stack != null) {
            stack.remove(this);
        }
    }

    /**
     * Uses the fragment's simple class name as its tag and passes no arguments.
     */
    public Fragment replace(final FragmentManager fm, @IdRes int containerId, @NonNull Class<? extends Fragment> clazz) {
        return replace(fm, clazz, containerId, clazz.getSimpleName(), null);
    }

    /**
     * <p>设置状态栏颜色及透明度
     */
    public void setColor(Activity activity, @ColorInt int color, float alpha) {
        // Sets the window's status bar color from the color and alpha blended by
        // calculateStatusColor.
        Window window = activity.getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        window.setStatusBarColor(calculateStatusColor(color, alpha));
    }

    /**
     * Pads the content view by the system bar insets on left, right and bottom but not top, so
     * content extends under the status bar.
     */
    public void setFitsSystemWindows() {
        StatusBarUtils.setStatusBarLight(getWindow(), false);
        WindowInsetsUtils.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content), (v, insets) -> {
            Insets calInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(calInsets.left, 0, calInsets.right, calInsets.bottom);
            return insets;
        });
    }

    /**
     * Pads the same way as setFitsSystemWindows, with a top padding of zero.
     */
    public void setFitsSystemWindowsWithNoPaddingTop() {
        StatusBarUtils.setStatusBarLight(getWindow(), false);
        WindowInsetsUtils.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content), (v, insets) -> {
            Insets calInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(calInsets.left, 0, calInsets.right, calInsets.bottom);
            return insets;
        });
    }

    /**
     * Pads on all four sides, including the status bar height at the top, so content starts below
     * the status bar.
     */
    public void setFitsSystemWindowsWithPaddingTop() {
        StatusBarUtils.setStatusBarLight(getWindow(), false);
        WindowInsetsUtils.applyInsets(getWindow().getDecorView().findViewById(android.R.id.content), (v, insets) -> {
            Insets calInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(calInsets.left, calInsets.top, calInsets.right, calInsets.bottom);
            return insets;
        });
    }

    /**
     * Lays content out behind the status bar and makes the bar transparent; on API 28 and later
     * the window may also extend into short-edge display cutouts.
     */
    public void setFullScreenWindowLayout(Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        //刘海屏全屏显示FLAG
        WindowManager.LayoutParams lp = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        window.setAttributes(lp);
    }

    /**
     * Locks the screen to portrait on every API level except 26, where the requested orientation
     * is left unchanged.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setOrientation(){
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 使状态栏透明并叠加半透明遮罩，需要时给指定View增加状态栏高度的顶部外边距（只增加一次）。
     *
     * @param activity       需要被设置的activity
     * @param statusBarAlpha 状态栏遮罩的透明度
     * @param needOffsetView 需要向下偏移的View
     */
    public void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        // The window and overlay are updated on every call, so the alpha can change, while the
        // offset below is applied once per view.
        setTransparentForWindow(activity);
        addTranslucentView(activity, statusBarAlpha);
        if (needOffsetView != null) {
            // The recorded mark stops the margin from growing by another status bar height on each call.
            if (OFFSET_SET_VIEWS.contains(needOffsetView)) {
                return;
            }
            // The view's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            // The set holds views weakly, so an offset view of a destroyed screen does not stay
            // reachable through the static set.
            OFFSET_SET_VIEWS.add(needOffsetView);
        }
    }

    // 设置沉浸式状态栏
    public void setTransparent() {
        // Makes this activity's status bar transparent; unlike setTransparentForWindow, it does
        // not change layout flags.
        transparentStatusBar(this);
    }

    /**
     * 使状态栏完全透明，需要时给指定View增加状态栏高度的顶部外边距。
     *
     * @param activity       需要设置的activity
     * @param needOffsetView 需要向下偏移的View
     */
    public void setTransparentForImageView(Activity activity, View needOffsetView) {
        // Alpha 0 makes the overlay fully transparent, so only the window change and the optional
        // offset take effect.
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * Makes the bar transparent and lets content lay out behind it.
     */
    private void setTransparentForWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * Tag is the fragment's simple class name, so each fragment class has one instance per
     * manager.
     */
    public Fragment showFragment(@NonNull Class<? extends Fragment> clz, @IdRes int containerId) {
        return replace(getSupportFragmentManager(), containerId, clz);
    }

    public void showPushMessage(Activity activity, Intent intent, String title, String content, String image, String charge, PushClickListener pushClickListener) {
        // Returns without showing anything if either activity is gone or finishing, or if the app
        // is in the background.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()
                || App.getInstance().isBackground() || isDestroyed() || isFinishing()) return;
        ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        if (contentParent == null) {
            return;
        }
        // The banner view is built on the calling thread and shown from the UI thread below.
        PushMessageView messageView = new PushMessageView(this);
        messageView.setPushMessageData(intent, title, content, image, charge, pushClickListener);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again here because the app may go to the background before this runnable
                // runs.
                if (App.getInstance().isBackground()) return;
                try {
                    PopupWindowHelper helper;

                    helper = new PopupWindowHelper(messageView);
                    helper.showFromTop(contentParent);

                    // 3秒后自动关闭
                    new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            helper.dismiss();
                        }
                    }.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Like the two-argument form, but with arguments for a new fragment or to merge into an
     * existing one.
     */
    public Fragment showFragment(@NonNull Class<? extends Fragment> clz, @IdRes int container, Bundle bundle) {
        return replace(getSupportFragmentManager(), clz, container, clz.getSimpleName(), bundle);
    }

    /**
     * <p>状态栏变透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void transparentStatusBar(Activity activity) {
        // Draws the bar's background from the window, clears translucent-status mode, makes the
        // navigation bar translucent and sets the status bar to transparent.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 显示fragment
     *
     * @param targetClass 需要显示的fragment的类
     * @param containerId 要放入的容器
     * @param data        传送的数据（参数）
     */
    public Fragment replace(FragmentManager fragmentManager, final Class<? extends Fragment> targetClass, int containerId, String tag, final Bundle data) {

        Fragment curFragment = null;
        boolean isExisting = false;
        // A fragment added by a call still pending (selectTab's radio.check calls back into
        // selectTab) is found by its tag, not added a second time.
        fragmentManager.executePendingTransactions();
        // 得到fragment的实例
        curFragment = fragmentManager.findFragmentByTag(tag);
        // A new fragment is made through its no-argument constructor; if this fails, the error is
        // logged and the method returns null without changing anything.
        if (curFragment == null) {
            try {
                curFragment = targetClass.newInstance();
                // 把数据添加到参数中
                if (data != null) {
                    curFragment.setArguments(data);
                } else {
                    // A new fragment always gets a non-null arguments bundle, even when no data is
                    // given.
                    curFragment.setArguments(new Bundle());
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            // 若有要传的参数(data)则重新替换里面旧的数据
            if (data != null) {
                Bundle oldData = curFragment.getArguments();
                if (oldData != null) {
                    // Merging keeps old keys not in data, and keys in data overwrite the old
                    // values.
                    oldData.putAll(data);
                } else {
                    curFragment.setArguments(data);
                }
            }
            isExisting = true;

        }

        if (curFragment == null) {
            return null;
        }

        List<Fragment> list = fragmentManager.getFragments();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // 处理当前FragmentManager中已有的所有Fragment
        if (list != null && list.size() > 0) {
            // Every fragment in the manager is hidden, the target too; the show later in the same
            // transaction makes the target visible again.
            for (Fragment fragment : list) {
                ft.hide(fragment);
            }
        }

        if (curFragment.isAdded()) {
            // 该Fragment已经被添加
            ft.show(curFragment);
            // Committing with state loss allowed means no exception after state is saved, but the
            // change can be lost if the activity is then restored.
            ft.commitAllowingStateLoss();
            return curFragment;
        } else {
            // A fragment found by tag but not added is shown but not added again.
            if (isExisting) {
                ft.show(curFragment);
            } else {
                // 新建的fragment，放入容器并使用tag
                ft.add(containerId, curFragment, tag);
            }
            ft.commitAllowingStateLoss();
            return curFragment;
        }
    }

}
