/*
 * Takes a signed-in account through the profile's delete flow: the apply screen, a ticked consent
 * box, then the code screen, whose code is read from the last message the server log holds for the
 * address. After each code is typed the test only waits, with no button pressed, so the screen
 * acts on the typed text itself. After confirming, the session is signed out, and the test signs
 * back in through the Me tab to reach the withdraw offer.
 */
package com.pelsavia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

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
 * Deleting the account from the profile with the code e-mailed to the user (a wrong
 * code is refused on the screen); the user is signed out, and signing in again offers to
 * withdraw the request, which signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeleteAccountTest {

    @Test
    public void deleteWithTheEmailedCodeThenWithdraw() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            Activity login = run.follow();
            AccountSteps.signInByEmail(run, login, "demo@example.com", "demo1234");
            main.findViewById(R.id.rl_sign_container).performClick();
            Activity profile = run.follow();
            profile.findViewById(R.id.rl_profile_delete_account).performClick();
            run.follow();
            run.tap("Apply");
            Activity des = run.follow();
            ((CheckBox) des.findViewById(R.id.account_checkbox)).setChecked(true);
            des.findViewById(R.id.tv_continue).performClick();
            Activity code = run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().contains("Enter the 6-digit code we sent to demo@example.com"));
            // The message is read before the wrong code is typed; the code it carries is used
            // below.
            String mail = run.server.lastMessage("demo@example.com");

            // This code is refused: the error text shows and the code screen stays the current
            // activity.
            AccountSteps.type(code, R.id.tv_account_code, "000000");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().contains("The code is incorrect or has expired"));
            assertEquals(code, run.activity());

            // replaceAll drops every non-digit, so a message such as "Your code is 123456." yields
            // "123456"; any other digits in the message would be joined on.
            AccountSteps.type(code, R.id.tv_account_code, mail.replaceAll("\\D+", ""));
            run.follow();
            run.tap("Confirm");
            // Read after Confirm; the same object is checked again through the later sign-in and
            // withdrawal.
            User user = App.getInstance().getUser_2();
            assertFalse(user.getIsLogin());
            // Back on the main page, signed out: the Me tab opens sign-in.
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());
            AccountSteps.toMe(run);
            login = run.follow();

            // The right password does not sign in here; the pending deletion notice shows instead.
            Activity email = AccountSteps.signInByEmail(run, login, "demo@example.com", "demo1234");
            assertFalse(user.getIsLogin());
            assertTrue(run.texts().toString().contains("This account is being deleted"));
            // Withdraw signs the user in, finishes the e-mail screen and is logged as a withDraw
            // request.
            run.tap("Withdraw");
            run.idle(Duration.ofSeconds(2));
            assertTrue(user.getIsLogin());
            assertTrue(email.isFinishing());
            assertTrue(run.server.requests().contains("POST /pelsavia-user/login/login/withDraw -> 0000"));
        }
    }
}
