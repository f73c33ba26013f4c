/*
 * Runs two flows from one sign-in screen: first the forgotten-password screen, reached from the
 * e-mail screen, then a registration that reuses the login activity captured at the start.
 * Registration goes through signInByEmail, because an unknown address leads to an e-mail screen
 * that offers Register. The checks combine the latest toast, the request log and the message log
 * kept per address.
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
 * The forgotten-password e-mail, and registering a new address by e-mail (a password
 * out of the allowed length is refused before anything is sent); the new account's profile
 * offers Change password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmailRegisterTest {

    @Test
    public void forgottenPasswordThenRegisterANewAddress() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            Activity login = run.follow();
            AccountSteps.type(login, R.id.et_email, "demo@example.com");
            login.findViewById(R.id.tv_continue).performClick();
            run.follow();
            run.tap("Forget password");
            Activity forget = run.follow();
            // An empty e-mail field is refused with a toast before anything is sent.
            forget.findViewById(R.id.tv_continue).performClick();
            assertEquals("Please enter your email", AccountSteps.toast());
            AccountSteps.type(forget, R.id.et_email, "demo@example.com");
            forget.findViewById(R.id.tv_continue).performClick();
            run.idle(java.time.Duration.ofSeconds(2));
            assertTrue(run.server.lastMessage("demo@example.com").startsWith("Reset your Pelsavia password"));
            // After the send, the sent-password panel becomes visible on the same screen.
            assertEquals(View.VISIBLE, forget.findViewById(R.id.rl_send_password).getVisibility());

            // Three characters fall short of the five allowed, so the submit inside signInByEmail
            // is refused; the returned screen is kept for the retry.
            Activity register = AccountSteps.signInByEmail(run, login, "new.shopper@example.com", "abc");
            assertTrue(run.texts().contains("Register"));
            assertEquals("Use 5 to 16 characters", AccountSteps.toast());
            // No emailRegister entry with any result code may be in the log yet.
            assertFalse(run.server.requests().toString().contains("emailRegister -> "));
            AccountSteps.type(register, R.id.et_password, "secret99");
            register.findViewById(R.id.tv_continue).performClick();
            run.idle(java.time.Duration.ofSeconds(2));
            // Registering signs the new account in directly, without a separate sign-in.
            assertTrue(App.getInstance().getUser_2().getIsLogin());
            assertTrue(run.server.requests().contains("POST /pelsavia-user/user/emailRegister -> 0000"));

            // The new account's profile offers Change password at once.
            main.findViewById(R.id.rl_sign_container).performClick();
            Activity profile = run.follow();
            // The visible row shows the profile offers a password change for an account that was
            // just registered.
            assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_profile_changePasswordContainer).getVisibility());
        }
    }
}
