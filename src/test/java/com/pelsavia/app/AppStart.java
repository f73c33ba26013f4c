package com.pelsavia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import shopserver.ShopServer;

/**
 * The app's start: the shop server stand-in on a free loopback port, the app's server setting
 * pointed at it, then PelsaviaApp (from the manifest) and the launcher activity as Android starts
 * them, followed through the first-run screens as a person would go through them until the main
 * page shows. Prints the main page's visible texts and writes a picture of it to
 * target/app-start.png. Not part of the test run (its name does not end in Test):
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * The screens after the launcher are known by name only, so this compiles while any of them is
 * still kept out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Shop server: " + server.baseUrl() + ", application: " + app.getClass().getName());
            // The environment switch the app reads on every call.
            app.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                    .putString(BaseConstants.CURRENT_ENVIRONMENT, server.baseUrl()).commit();

            ActivityController<? extends Activity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
            System.out.println("Screen: " + screen.get().getClass().getSimpleName());
            while (!screen.get().getClass().getSimpleName().equals("MainActivity")) {
                Intent next = nextStartedActivity(app);
                if (next == null) {
                    throw new AssertionError("The start stopped at " + screen.get().getClass().getSimpleName()
                            + ": it opened no next screen");
                }
                screen = open(screen, next);
                Activity activity = screen.get();
                String name = activity.getClass().getSimpleName();
                System.out.println("Screen: " + name);
                if (name.equals("EUCookieConsentDataActivity")) {
                    activity.findViewById(R.id.tv_accept).performClick();
                } else if (name.equals("UserGenderActivity")) {
                    activity.findViewById(R.id.fl_female_container).performClick();
                }
            }

            // The main page loads its tab from the server; let the answers arrive.
            idle(Duration.ofSeconds(8));
            View root = screen.get().getWindow().getDecorView();
            System.out.println("MainActivity shows:");
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * The next screen of the app the app asked to open, waiting up to 30 s for network answers and
     * routing. Other requests (a permission prompt, an outside app) are printed and passed over.
     */
    private static Intent nextStartedActivity(Application app) throws InterruptedException {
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
                return intent.setComponent(target);
            }
            System.out.println("Passed over: " + intent);
        }
        return null;
    }

    /** Opens the started activity over the current one, as Android does, and stops the current one. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(ActivityController<? extends Activity> current,
                                                               Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current.pause();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        current.stop();
        if (current.get().isFinishing()) {
            current.destroy();
        }
        return next;
    }

    private static void idle(Duration duration) throws InterruptedException {
        long end = System.currentTimeMillis() + duration.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // A text counts when some of it is on the screen, not only when it is not hidden.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
