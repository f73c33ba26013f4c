package com.pelsavia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first launch goes through cookie consent and gender to the main page, keeping
 * both choices; the next launch shows the open-screen ad the main page fetched, then the main
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunchTest {

    @Test
    public void firstRunThenOpenScreenAd() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            assertEquals("MainActivity", run.activity().getClass().getSimpleName());
            assertFalse(SPUtils.getInstance().getString("eu_cookie_data_config").isEmpty());
            assertEquals("2", App.getInstance().getUser_2().getGender());
            assertTrue(run.server.requests().contains("POST /cms/search/getOpenAds -> 0000"));

            // The app is launched again.
            Robolectric.buildActivity(SplashActivity.class).setup();
            Activity ad = run.follow();
            assertEquals("AdvertiseActivity", ad.getClass().getSimpleName());
            // Its skip button counts down the ad's seconds.
            String skip = ((TextView) ad.findViewById(R.id.tv_advertise_skip)).getText().toString();
            assertTrue(skip, skip.matches(ad.getString(R.string.skip_d, "[123]")));
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());
        }
    }
}
