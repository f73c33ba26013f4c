/*
 * Checks the login gate two ways in one signed-out run: an ARouter route navigated from the main
 * activity, and an outside VIEW intent started from the application context. The route is checked
 * only for reaching sign-in; the link is then signed in and followed through to its page.
 */
package com.pelsavia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.services.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.time.Duration;

/**
 * The login gate. Signed out, a protected route (LoginInterceptor) and a protected link
 * (SchemeBridgeManager.isNeedLogin) open sign-in, and the link goes on to its page after
 * sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginGateTest {

    @Test
    public void signedOutRoutesAndLinksOpenSignInThenTheLinkedPage() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = run.activity();
            // Signed out, this route lands on LoginActivity instead of the coupon page.
            ARouter.getInstance().build("/mine/MineCouponActivity").navigation(main);
            assertEquals("LoginActivity", run.follow().getClass().getSimpleName());

            // A link opened from another app.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/orderList"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The bridge handles the link first; because orderList needs an account, it opens
            // sign-in next.
            assertEquals("SchemeBridgeActivity", run.follow().getClass().getSimpleName());
            Activity login = run.follow();
            assertEquals("LoginActivity", login.getClass().getSimpleName());
            AccountSteps.signInByEmail(run, login, "demo@example.com", "demo1234");
            // After sign-in, the held link goes on to the order list.
            assertEquals("MineOrderActivity", run.follow().getClass().getSimpleName());
        }
    }
}
