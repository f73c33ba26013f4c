package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * From the Me tab, the country list the shop serves; Germany chosen brings its currency
 * and language, is sent to the account and restarts the main page, whose region question opens
 * the list again (/checkRegion) where Done keeps it; the language list then puts
 * Germany's first, and another language chosen is kept; the currency list offers each currency
 * once, the country's own first, and another chosen is kept in the same country.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RegionLanguageCurrencyTest {

    @Test
    public void countryThenLanguageAndCurrency() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            main.findViewById(R.id.tv_mine_country).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().containsAll(List.of("France", "Germany", "Spain", "United Kingdom", "United States")));
            run.tap("Germany");
            run.tap("Done");
            UserSelectCountryManager region = UserSelectCountryManager.getInstance();
            assertEquals("DE", region.getCountry());
            assertEquals("EUR", region.getCurrencyCode());
            assertEquals("de", region.getLanguageCode());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.server.requests().contains("POST /pelsavia-user/user/modify -> 0000"));
            assertTrue(main.isFinishing());
            // The home and the Me page each restart the main page on a country change.
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());
            // The new main page shows its pop-ups one by one, the last asking whether to shop
            // from the new region; the ones before it are closed here.
            long end = System.currentTimeMillis() + 30_000;
            while (!run.texts().contains("Shopping from another region?")) {
                assertTrue(run.texts().toString(), System.currentTimeMillis() < end);
                run.closeDialog();
            }
            // Its Confirm opens the region list by the /checkRegion link; Done with the region
            // already chosen changes nothing.
            main = run.activity();
            long modified = run.server.requests().stream().filter("POST /pelsavia-user/user/modify -> 0000"::equals).count();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
            run.followUntil("SelectCountryActivity");
            run.tap("Done");
            assertTrue(run.activity().isFinishing());
            assertFalse(main.isFinishing());
            assertEquals(modified, run.server.requests().stream().filter("POST /pelsavia-user/user/modify -> 0000"::equals).count());
            main.findViewById(R.id.rb_main_me).performClick();
            run.idle(Duration.ofSeconds(1));

            main.findViewById(R.id.tv_mine_language).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertEquals(List.of("Language", "Done", "Deutsch", "English", "Français", "Español"), run.texts());
            run.tap("Français");
            run.tap("Done");
            assertEquals("fr", region.getLanguageCode());
            run.follow();
            run.idle(Duration.ofSeconds(2));

            main = AccountSteps.toMe(run);
            main.findViewById(R.id.tv_mine_currency).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            List<String> currencies = run.texts();
            assertTrue(currencies.toString(), currencies.indexOf("EUR") >= 0 && currencies.indexOf("EUR") < currencies.indexOf("USD"));
            assertEquals(1, currencies.stream().filter("EUR"::equals).count());
            run.tap("USD");
            run.tap("Done");
            assertEquals("USD", region.getCurrencyCode());
            assertEquals("DE", region.getCountry());
        }
    }
}
