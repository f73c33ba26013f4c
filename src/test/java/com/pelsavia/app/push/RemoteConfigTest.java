package com.pelsavia.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.base.App;
import com.pelsavia.app.services.manager.ABTestManager;
import com.pelsavia.app.services.manager.LoadConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * From the app's start: the A/B groups (cms/abTest/get) and the settings
 * (cms/abTest/loadConfig) the app loads when it comes to the front decide what it does: the
 * quick add-to-cart version, the A/B group every event carries, the product page a link opens;
 * the offset to the server's clock is taken at start; groups the server no longer answers are
 * dropped the next time the app comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RemoteConfigTest {

    @Test
    public void loadedGroupsAndSettingsDecideWhatTheAppDoes() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // Experiment 27 answered "3": the new quick add-to-cart.
            assertEquals("3", ABTestManager.Companion.getABTestValue("27"));
            assertEquals(1, LoadConfigManager.getInstance().getQuickAddCartVersion());
            assertTrue(ShadowLog.getLogsForTag("AppsFlyerLib").stream().anyMatch(log -> log.msg.contains("ab_group={\"27\":\"3\"}")));
            // goodsDetailVersion 2: a product link opens the current product page, not the old one.
            assertEquals(2, LoadConfigManager.getInstance().getGoodsDetailVersion());
            run.activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/goodsDetail?goodsId=1002")));
            run.follow();
            assertEquals("ProductDetailsActivity", run.follow().getClass().getSimpleName());
            // The server's clock: the device's offset to it and its negative, both small here.
            Long offset = App.getInstance().getServiceTime();
            assertTrue(offset != null && Math.abs(offset) < 10_000);
            assertEquals(-offset, App.getInstance().getDiffTime());

            // The tests end while the app is in the background: back in front, the stored groups
            // are dropped and the quick add-to-cart falls back to the control group's version.
            run.server.endAbTests();
            ActivityController<?> screen = ReflectionHelpers.getField(run, "screen");
            screen.pause().stop();
            screen.restart().resume();
            run.idle(Duration.ofSeconds(1));
            assertNull(ABTestManager.Companion.getABTestValue("27"));
            assertEquals(0, LoadConfigManager.getInstance().getQuickAddCartVersion());
        }
    }
}
