package com.pelsavia.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelsavia.app.base.App;
import com.pelsavia.app.login.ui.activity.EmailLoginActivity;
import com.pelsavia.app.login.ui.activity.LoginActivity;
import com.pelsavia.app.mine.ui.activity.PasswordActivity;
import com.pelsavia.app.services.manager.ActivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ViewIds4;

/**
 * Route paths as the app follows them: PelsaviaApp hands the route tables to ARouter
 * (RouteTables), ActivityManager navigates by path, LoginInterceptor guards the paths of
 * LoginPathEnums. ARouter finishes a navigation on its own threads and starts the activity from
 * the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    /**
     * ARouter keeps its tables, its interceptors and the Application it starts activities from in
     * statics, which outlive the Application of an earlier test in this JVM: clear them and let
     * this test's app hand over its tables again (PelsaviaApp.configs -> RouteTables.init).
     */
    @Before
    public void routerOfThisApp() throws Exception {
        LogisticsCenter.suspend();
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit", false);
        ((App) RuntimeEnvironment.getApplication()).configs();
    }

    /** The next activity the app starts, waiting a bounded time for ARouter's threads. */
    private static Intent nextStartedActivity() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 5_000;
        Intent intent = null;
        while (intent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = app.getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(10);
            }
        }
        return intent;
    }

    @Test
    public void routePathOpensItsActivityWithItsExtras() throws Exception {
        ActivityManager.loginEmail("ann@example.com", true);

        Intent started = nextStartedActivity();
        assertNotNull("the route opened nothing", started);
        assertEquals(EmailLoginActivity.class.getName(), started.getComponent().getClassName());

        EmailLoginActivity screen = Robolectric.buildActivity(EmailLoginActivity.class, started).setup().get();
        assertEquals("ann@example.com", ((TextView) screen.findViewById(ViewIds4.et_email)).getText().toString());
        // isLogin=true shows the sign-in form, with its forgotten-password link.
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds4.tv_forget_password).getVisibility());
    }

    @Test
    public void loginGatedRouteGoesToSignInWhenSignedOutAndToItsScreenWhenSignedIn() throws Exception {
        App.getInstance().getUser_2().isLogin(false);
        ActivityManager.password();

        Intent signIn = nextStartedActivity();
        assertNotNull("the gated route opened nothing", signIn);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(1, signIn.getIntExtra("userType", -1));
        assertEquals(2, signIn.getIntExtra("skipPath", -1));
        assertNull("the gated screen opened as well", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        App.getInstance().getUser_2().isLogin(true);
        ActivityManager.password();

        Intent gated = nextStartedActivity();
        assertNotNull("the gated route opened nothing when signed in", gated);
        assertEquals(PasswordActivity.class.getName(), gated.getComponent().getClassName());
    }
}
