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
 * Staying signed in. An expired userToken is traded for a new one (HeaderInterceptor,
 * login/autologin) and the call goes through; when the session is no longer known, the user is
 * signed out and sign-in opens through the app's login action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TokenRefreshTest {

    @Test
    public void anExpiredTokenIsRenewedElseSignInOpens() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The userToken handed out at sign-in lapses at once; the accessToken stays good.
            run.server.setTokenLifetime(1);
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            run.server.setTokenLifetime(7L * 24 * 3600 * 1000);
            User user = App.getInstance().getUser_2();
            String firstToken = user.getUserToken();

            main.findViewById(R.id.rl_sign_container).performClick();
            Activity profile = run.follow();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/autologin -> 0000"));
            assertTrue(run.texts().contains("demo@example.com"));
            assertTrue(user.getIsLogin());
            assertNotEquals(firstToken, user.getUserToken());

            profile.findViewById(R.id.rl_profile_changePasswordContainer).performClick();
            Activity password = run.follow();
            AccountSteps.type(password, R.id.et_current_password, "demo1234");
            AccountSteps.type(password, R.id.et_new_password, "secret99");
            AccountSteps.type(password, R.id.et_reenter_password, "secret99");
            // Each call that met the lapsed token renews it in turn; those still under way would
            // store a good token again, so the session ends once the app has gone quiet.
            for (int seen = -1; seen != run.server.requests().size(); ) {
                seen = run.server.requests().size();
                run.idle(Duration.ofMillis(1500));
            }
            // The session ended elsewhere (its token is no longer known): the user is signed out
            // and sign-in opens.
            user.setUserToken("ended");
            password.findViewById(R.id.tv_sign_changes).performClick();
            assertEquals("LoginActivity", run.follow().getClass().getSimpleName());
            assertFalse(user.getIsLogin());
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/resetPW -> 50300020"));
        }
    }
}
