package com.pelsavia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.services.widget.dialog.MessageInfoDialog;
import com.pelsavia.app.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The app as its start runs it, for the start and the jobs' tests: the shop server stand-in on a
 * free loopback port, the app's server setting pointed at it, PelsaviaApp and the launcher
 * activity as Android starts them, followed through the first-run screens to MainActivity. Then
 * a job goes on as a person would: tap a text, follow the screen the app opens, read what shows.
 */
public final class AppRun implements AutoCloseable {

    /**
     * The app keeps its API client, built on the server address, for the life of the JVM: every
     * run in one JVM puts its new stand-in on the same port, and hands ARouter its app again.
     */
    private static int port;
    /** The last run's stand-in: a test that failed before closing its run leaves it holding the port. */
    private static ShopServer last;

    public final ShopServer server;
    public final Application app;
    private ActivityController<? extends Activity> screen;
    /** The screens opened so far, oldest first. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private AppRun(ShopServer server) {
        this.server = server;
        this.app = RuntimeEnvironment.getApplication();
    }

    /** Starts the app and goes through the first-run screens to the main page. */
    public static AppRun toMain() throws Exception {
        if (port != 0) {
            // ARouter keeps the earlier run's Application in statics: this run's app hands over its tables again.
            LogisticsCenter.suspend();
            ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
            ((App) RuntimeEnvironment.getApplication()).configs();
        }
        int dialogs = ShadowDialog.getShownDialogs().size();
        if (last != null) {
            last.stop();
        }
        AppRun run = new AppRun(ShopServer.start(port));
        last = run.server;
        port = run.server.port();
        // The environment switch the app reads on every call.
        run.app.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .putString(BaseConstants.CURRENT_ENVIRONMENT, run.server.baseUrl()).commit();
        run.screen = Robolectric.buildActivity(SplashActivity.class).setup();
        run.opened.add(run.screen);
        while (!run.activity().getClass().getSimpleName().equals("MainActivity")) {
            Activity activity = run.follow();
            String name = activity.getClass().getSimpleName();
            if (name.equals("EUCookieConsentDataActivity")) {
                activity.findViewById(R.id.tv_accept).performClick();
            } else if (name.equals("UserGenderActivity")) {
                activity.findViewById(R.id.fl_female_container).performClick();
            }
        }
        run.idle(Duration.ofSeconds(3));
        // The start's message and the home pop-ups come from two requests sent together: either may answer last.
        long end = System.currentTimeMillis() + 30_000;
        while (ShadowDialog.getShownDialogs().stream().skip(dialogs).noneMatch(d -> d instanceof MessageInfoDialog)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The start's message never showed; the screen shows " + run.texts());
            }
            run.idle(Duration.ofMillis(100));
        }
        Dialog popup = ShadowDialog.getShownDialogs().stream().skip(dialogs)
                .filter(d -> d.isShowing() && !(d instanceof MessageInfoDialog)).reduce((a, b) -> b).orElse(null);
        if (popup != null && ShadowDialog.getLatestDialog() instanceof MessageInfoDialog) {
            ShadowDialog.setLatestDialog(shadowOf(popup));
        }
        return run;
    }

    public Activity activity() {
        return screen.get();
    }

    /**
     * Opens the next screen of the app that the app asked to open, as Android does, waiting up to
     * 30 s for network answers and routing; other requests (a permission prompt, an outside app)
     * are passed over.
     */
    public Activity follow() throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(50);
                continue;
            }
            ComponentName target = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
            if (target != null && app.getPackageName().equals(target.getPackageName())) {
                open(intent.setComponent(target));
                return activity();
            }
            System.out.println("Passed over: " + intent);
        }
        throw new AssertionError(activity().getClass().getSimpleName() + " opened no next screen");
    }

    /** Follows the screens the app opens until this one (by its class's simple name) is on top. */
    public Activity followUntil(String screen) throws Exception {
        Activity activity = follow();
        while (!activity.getClass().getSimpleName().equals(screen)) {
            activity = follow();
        }
        idle(Duration.ofSeconds(3));
        return activity;
    }

    /**
     * Opens the started activity over the current one, and stops the current one; a single-task
     * activity already open comes back to the top with the intent, as Android delivers it.
     */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> current = screen;
        current.pause();
        boolean singleTask = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        ActivityController<? extends Activity> open = null;
        for (ActivityController<? extends Activity> below : opened) {
            if (singleTask && below.get().getClass() == type && !below.get().isFinishing()) {
                open = below;
            }
        }
        if (open == current) {
            screen = open.newIntent(intent).resume();
        } else if (open != null) {
            current.stop();
            screen = open.newIntent(intent).restart().resume();
        } else {
            screen = Robolectric.buildActivity(type, intent).setup();
            opened.add(screen);
            current.stop();
        }
        // As Android does, a finished screen is destroyed, the current one or one below it (a
        // main page that a region or language change closed stops hearing the app's events).
        for (ActivityController<? extends Activity> below : opened) {
            if (below != screen && below.get().isFinishing() && !below.get().isDestroyed()) {
                below.destroy();
            }
        }
        if (current.get().isFinishing() && !current.get().isDestroyed()) {
            current.destroy();
        }
        System.out.println("Screen: " + type.getSimpleName());
    }

    /** Lets the main looper and the server's answers run for this long. */
    public void idle(Duration duration) throws InterruptedException {
        long end = System.currentTimeMillis() + duration.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** What a person sees on top: the latest shown dialog's window, else the current screen. */
    public View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity().getWindow().getDecorView();
    }

    /** The texts on the top window that are on the screen, in reading order. */
    public List<String> texts() {
        return texts(top());
    }

    /**
     * The texts under this view that are on the screen, in reading order: also those of a window
     * not on top (a dialog under a loading spinner, a screen still open under the top one).
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null);
        return texts;
    }

    /**
     * The dialog of this kind once it shows on top, waited for up to 20 s: one that a network
     * answer opens (the result page's membership notice, after two answers; the cashier's code or
     * Klarna dialog, after the trade's), with an earlier dialog or a loading spinner latest until then.
     */
    public Dialog shown(String kind) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing() || !dialog.getClass().getSimpleName().equals(kind)); i++) {
            idle(Duration.ofMillis(200));
            dialog = ShadowDialog.getLatestDialog();
        }
        return dialog;
    }

    /** Closes the latest dialog, if one was shown, and lets the screen settle for a second. */
    public void closeDialog() throws InterruptedException {
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        idle(Duration.ofSeconds(1));
    }

    /**
     * Taps the shown view whose text is this, else the first whose text contains it (or the
     * clickable view that holds it).
     */
    public void tap(String text) throws InterruptedException {
        List<View> found = new ArrayList<>();
        collect(top(), new ArrayList<>(), view -> ((TextView) view).getText().toString().trim().equals(text) && found.add(view));
        if (found.isEmpty()) {
            collect(top(), new ArrayList<>(), view -> ((TextView) view).getText().toString().contains(text) && found.add(view));
        }
        if (found.isEmpty()) {
            throw new AssertionError("No \"" + text + "\" shown; the screen shows " + texts());
        }
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(Duration.ofSeconds(1));
    }

    private interface Match {
        boolean test(View view);
    }

    private static void collect(View view, List<String> texts, Match match) {
        if (!view.isShown()) {
            return;
        }
        // A text counts when some of it is on the screen, not only when it is not hidden.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
                if (match != null && match.test(view)) {
                    return;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, match);
            }
        }
    }

    @Override
    public void close() {
        server.stop();
    }
}
