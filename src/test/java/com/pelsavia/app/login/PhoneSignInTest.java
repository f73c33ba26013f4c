/*
 * The one test walks from the Me tab to the login screen, then the phone screen, then the code
 * screen, and each screen it reaches is the activity that run.follow() returns. It keeps a
 * reference to every screen it passes so that it can later check which of them are closing. The
 * fake server in AppRun keeps each message it sends, so the test reads the real code out of the
 * text instead of knowing it in advance.
 */
package com.pelsavia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Signing in with a code texted to the phone. A number of the wrong length is refused,
 * a wrong code keeps the person on the code screen, the texted code signs them in (a new
 * number registers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneSignInTest {

    @Test
    public void theTextedCodeSignsIn() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            AccountSteps.toMe(run);
            Activity login = run.follow();
            // Shown for the countries the server's config names (cms/abTest/loadConfig).
            login.findViewById(R.id.iv_phone).performClick();
            Activity phone = run.follow();
            // The wait lets the phone screen fill its country label before the label is read.
            run.idle(Duration.ofSeconds(1));
            assertEquals("US +1", AccountSteps.text(phone, R.id.tv_country));

            // Eight digits, two short of the ten the US entry needs, so the screen refuses the
            // number and no code screen opens.
            AccountSteps.type(phone, R.id.et_phone, "20255501");
            phone.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("Please enter a valid phone number (10 digits)", AccountSteps.toast());
            assertEquals(phone, run.activity());

            AccountSteps.type(phone, R.id.et_phone, "2025550143");
            phone.findViewById(R.id.tv_continue).performClick();
            Activity code = run.follow();
            assertTrue(run.texts().contains("We sent a verification code to +1 2025550143"));
            // lastMessage gives the last text the fake server sent to this number, or null if none
            // was sent.
            String sms = run.server.lastMessage("+1 2025550143");
            assertNotNull(sms);

            AccountSteps.type(code, R.id.se_code, "000000");
            code.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("The code is incorrect or has expired", AccountSteps.toast());
            assertFalse(App.getInstance().getUser_2().getIsLogin());
            // A wrong code also clears the field, so the next type starts from an empty input.
            assertEquals("", AccountSteps.text(code, R.id.se_code));

            // Every run of non-digits becomes one space, so splitting the trimmed text and taking
            // element 0 gives the first group of digits in the message: "code 123456." becomes
            // "123456".
            AccountSteps.type(code, R.id.se_code, sms.replaceAll("\\D+", " ").trim().split(" ")[0]);
            code.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(App.getInstance().getUser_2().getIsLogin());
            // Both the code screen and the phone screen under it close, so sign-in returns past
            // both of them.
            assertTrue(code.isFinishing());
            assertTrue(phone.isFinishing());
        }
    }
}
