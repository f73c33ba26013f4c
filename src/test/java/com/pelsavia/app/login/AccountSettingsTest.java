/*
 * Drives one session through sign-in, the password screen, settings and sign-in again, checking
 * screen state, the latest toast and the request log after each step. The User is fetched once
 * after the first sign-in, and its getIsLogin() is read again at each stage, so the asserts rely
 * on that one object following sign-out and later sign-in. The steps must run in this order,
 * because each run.follow() picks up the screen that the click just before it opened.
 */
package com.pelsavia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Changing the password from the profile (a wrong current password or
 * mismatched new ones are refused) and signing out from the settings; the new password then
 * signs in and the old one no longer does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountSettingsTest {

    @Test
    public void changePasswordSignOutAndSignInWithTheNewOne() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // Signed out, the Me tab opens sign-in, which the next follow() takes up.
            Activity main = AccountSteps.toMe(run);
            Activity login = run.follow();
            AccountSteps.signInByEmail(run, login, "demo@example.com", "demo1234");
            // Read once here; the same object is checked again after the change, after sign-out
            // and after signing in anew.
            User user = App.getInstance().getUser_2();

            main.findViewById(R.id.rl_sign_container).performClick();
            Activity profile = run.follow();
            profile.findViewById(R.id.rl_profile_changePasswordContainer).performClick();
            Activity password = run.follow();
            AccountSteps.type(password, R.id.et_current_password, "demo1234");
            AccountSteps.type(password, R.id.et_new_password, "secret99");
            // The re-entered password differs from the new one by its last character, so the form
            // shows the mismatch notice and leaves the submit view unclickable before anything is
            // sent.
            AccountSteps.type(password, R.id.et_reenter_password, "secret98");
            assertEquals(View.VISIBLE, password.findViewById(R.id.tv_pwd_no_match).getVisibility());
            assertFalse(password.findViewById(R.id.tv_sign_changes).isClickable());

            // The new passwords now match, but the current one is wrong, so the refusal comes only
            // after submitting and the screen stays open.
            AccountSteps.type(password, R.id.et_current_password, "demo4321");
            AccountSteps.type(password, R.id.et_reenter_password, "secret99");
            password.findViewById(R.id.tv_sign_changes).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("The current password is incorrect", AccountSteps.toast());
            assertFalse(password.isFinishing());

            AccountSteps.type(password, R.id.et_current_password, "demo1234");
            password.findViewById(R.id.tv_sign_changes).performClick();
            run.idle(Duration.ofSeconds(2));
            // A successful change finishes the password screen and keeps the session signed in.
            assertTrue(password.isFinishing());
            assertTrue(user.getIsLogin());

            main.findViewById(R.id.iv_mine_settings).performClick();
            run.follow();
            // Sign out asks first; the session ends only after the confirming tap.
            run.tap("Sign out");
            run.tap("Yes, I'm sure");
            run.idle(Duration.ofSeconds(1));
            assertFalse(user.getIsLogin());
            assertTrue(run.texts().contains("Sign in"));
            // Log entries read as method, path and result code, matched here against 0000, the
            // code counted as success elsewhere.
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/loginout -> 0000"));

            run.tap("Sign in");
            login = run.follow();
            AccountSteps.signInByEmail(run, login, "demo@example.com", "demo1234");
            // The same login screen is reused; the old password is now refused with the generic
            // credentials toast.
            assertEquals("Incorrect e-mail or password", AccountSteps.toast());
            assertFalse(user.getIsLogin());
            // Only the new password signs in.
            AccountSteps.signInByEmail(run, login, "demo@example.com", "secret99");
            assertTrue(user.getIsLogin());
        }
    }
}
