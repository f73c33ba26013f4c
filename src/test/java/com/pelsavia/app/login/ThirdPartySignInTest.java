package com.pelsavia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.facebook.login.LoginManager;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import unnamed.CredentialClient;
import unnamed.SnapLoginClient;
import unnamed.SnapUserProfile;

/**
 * Signing in with Google, Facebook and Snapchat. With no Google account chosen nothing is
 * sent; with one, the login screen's ThirdPartLoginManager hands its ID token to ThirdLoginManager,
 * which signs in to the shop (login/thirdPartLogin) as that Google user; Facebook the same way,
 * a cancelled login told as a failure. Snapchat:without the app installed the person is told; with no
 * Snapchat account signed in the sign-in is cancelled; with one, the app signs in to the shop
 * (login/thirdPartLogin) as that Snapchat user, made an account the first time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThirdPartySignInTest {

    @After
    public void noSnapchatAccount() {
        SnapLoginClient.setSignInResult(null, null);
        CredentialClient.setSignInResult(null, null);
        LoginManager.setSignInResult(null, null);
    }

    @Test
    public void facebookSignIn() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            AccountSteps.toMe(run);
            Activity login = run.follow();
            // A cancelled Facebook login is told as a failure, and nothing is sent.
            login.findViewById(R.id.iv_facebook).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Please check your network connection", AccountSteps.toast());
            assertFalse(App.getInstance().getUser_2().getIsLogin());
            assertFalse(run.server.requests().toString().contains("thirdPartLogin"));

            LoginManager.setSignInResult("fb-token-31", "fb-user-31");
            login.findViewById(R.id.iv_facebook).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(App.getInstance().getUser_2().getIsLogin());
            assertEquals(3, App.getInstance().getUser_2().getLoginType());
            assertTrue(login.isFinishing());
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/thirdPartLogin -> 0000"));
        }
    }

    @Test
    public void googleSignIn() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            AccountSteps.toMe(run);
            Activity login = run.follow();
            login.findViewById(R.id.iv_google).performClick();
            run.idle(Duration.ofSeconds(1));
            assertFalse(App.getInstance().getUser_2().getIsLogin());
            assertFalse(login.isFinishing());
            assertFalse(run.server.requests().toString().contains("thirdPartLogin"));

            String claims = "{\"sub\":\"g-1042\",\"email\":\"gina@example.com\",\"name\":\"Gina\"}";
            CredentialClient.setSignInResult("gina@example.com", "e30."
                    + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig");
            login.findViewById(R.id.iv_google).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(App.getInstance().getUser_2().getIsLogin());
            assertEquals(2, App.getInstance().getUser_2().getLoginType());
            assertTrue(login.isFinishing());
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/thirdPartLogin -> 0000"));
        }
    }

    @Test
    public void snapchatSignIn() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            AccountSteps.toMe(run);
            Activity login = run.follow();
            login.findViewById(R.id.iv_snap).performClick();
            assertEquals("Snapchat is not installed", AccountSteps.toast());

            PackageInfo snapchat = new PackageInfo();
            snapchat.packageName = "com.snapchat.android";
            shadowOf(run.app.getPackageManager()).installPackage(snapchat);
            login.findViewById(R.id.iv_snap).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Snapchat sign-in cancelled", AccountSteps.toast());
            assertFalse(App.getInstance().getUser_2().getIsLogin());

            SnapLoginClient.setSignInResult("snap-token", new SnapUserProfile("Sam Snap", "snap-user-7", null));
            login.findViewById(R.id.iv_snap).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(App.getInstance().getUser_2().getIsLogin());
            assertTrue(login.isFinishing());
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/thirdPartLogin -> 0000"));
        }
    }
}
