package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The settings show the region, language and currency; clearing the cache empties it;
 * signing out can be called off; the FAQ opens as a web page;
 * the about page lists the Klarna links the shop serves, and one opens as a web page with its
 * title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsAboutTest {

    @Test
    public void clearCacheAndAboutPage() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            main.findViewById(R.id.iv_mine_settings).performClick();
            Activity settings = run.follow();
            run.idle(Duration.ofSeconds(1));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Region", "United States", "Currency", "USD", "Clear cache")));

            run.tap("Clear cache");
            run.tap("Clear");
            run.idle(Duration.ofSeconds(1));
            assertEquals("0K", AccountSteps.text(settings, R.id.rl_setting_size));

            // Sign out asks first: Not now keeps the shopper signed in.
            settings.findViewById(R.id.tv_sign_out).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Not now");
            assertTrue(App.getInstance().getUser_2().getIsLogin());

            run.tap("FAQ");
            Activity faq = run.follow();
            run.idle(Duration.ofSeconds(1));
            assertEquals(List.of("FAQ"), run.texts());
            faq.finish();

            settings.findViewById(R.id.rl_about_pelsavia).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().containsAll(List.of("Contact us", "Klarna customer service", "About Klarna")));
            run.tap("About Klarna");
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertEquals(List.of("About Klarna"), run.texts());
        }
    }
}
