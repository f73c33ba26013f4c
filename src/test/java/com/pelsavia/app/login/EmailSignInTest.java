/*
 * Checks sign-in validation in the order the screens apply it: the login screen needs an e-mail in
 * a valid form, the e-mail screen needs a password, and a filled-in password goes to the server.
 * After the right password, both screens finish, and the log holds the public-key call next to
 * emailLogin.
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

import java.util.List;

/**
 * Signing in and registering by e-mail from the Me tab, and the forgotten-password
 * e-mail. The e-mail sign-in goes out encrypted with the key the server hands out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailSignInTest {

    @Test
    public void signInChecksTheFieldsAndThePassword() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            AccountSteps.toMe(run);
            Activity login = run.follow();
            assertEquals("LoginActivity", login.getClass().getSimpleName());

            // An empty e-mail is refused with a toast; no screen opens.
            login.findViewById(R.id.tv_continue).performClick();
            assertEquals("Please enter your email", AccountSteps.toast());
            // An address without a top-level domain is refused as invalid.
            AccountSteps.type(login, R.id.et_email, "demo@example");
            login.findViewById(R.id.tv_continue).performClick();
            assertEquals("Please enter a valid email address", AccountSteps.toast());

            // An empty password still reaches the e-mail screen; only its submit is refused.
            Activity email = AccountSteps.signInByEmail(run, login, "demo@example.com", "");
            assertTrue(run.texts().contains("Sign in to your account"));
            assertEquals("Please enter your password", AccountSteps.toast());

            // A wrong password is refused after submitting; the user stays signed out and the
            // e-mail screen stays open for a retry.
            AccountSteps.type(email, R.id.et_password, "demo12345");
            email.findViewById(R.id.tv_continue).performClick();
            run.idle(java.time.Duration.ofSeconds(2));
            assertEquals("Incorrect e-mail or password", AccountSteps.toast());
            User user = App.getInstance().getUser_2();
            assertFalse(user.getIsLogin());
            assertFalse(email.isFinishing());

            AccountSteps.type(email, R.id.et_password, "demo1234");
            email.findViewById(R.id.tv_continue).performClick();
            run.idle(java.time.Duration.ofSeconds(2));
            // Success sets the login name to the e-mail and finishes both the e-mail and login
            // screens.
            assertTrue(user.getIsLogin());
            assertEquals("demo@example.com", user.getLoginName());
            assertTrue(email.isFinishing());
            assertTrue(login.isFinishing());
            List<String> calls = run.server.requests();
            // Both calls must be present; the order between them is not checked.
            assertTrue(calls.contains("POST /pelsavia-user/encrypt/getpublickey -> 0000"));
            assertTrue(calls.contains("POST /pelsavia-user/user/emailLogin -> 0000"));
        }
    }
}
