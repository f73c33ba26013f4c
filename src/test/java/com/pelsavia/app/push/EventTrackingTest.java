package com.pelsavia.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.base.util.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import unnamed.DeviceSdkHelper;

/**
 * From the app's start: the events the app reports while starting (its start, the push
 * permission) reach the event service under the device that sent them; opening a product page
 * reports the page reach there, the content view to Facebook's app events and the product
 * navigation to Forter, and the page view through SensorsDataManager to the Sensors SDK, whose batch
 * reaches the server's "sa" path; the page events kept meanwhile go to the recommendation feed's service in
 * the batch the loaded config times; going to the background reports the time the app stayed in
 * front and sends the kept events at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventTrackingTest {

    @Test
    public void startAndProductPageReportTheirEvents() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            String device = SPUtils.getInstance().getString("newDeviceCode2");
            List<String> events = run.server.events(device);
            assertTrue(events.toString(), events.contains("Active") && events.contains("pushAccess"));

            run.activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/goodsDetail?goodsId=1003")));
            run.follow();
            assertEquals("ProductDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(6));
            events = run.server.events(device);
            assertTrue(events.toString(), events.contains("reach"));
            // The config's eventReport "20@#5": every 5 s the kept page events go up as one batch.
            assertTrue(events.toString(), events.contains("recommend:appFirstOpen") && events.contains("recommend:showSPM"));
            assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").stream()
                    .anyMatch(log -> log.msg.startsWith("fb_mobile_content_view") && log.msg.contains("1003")));
            assertTrue(ShadowLog.getLogsForTag("ForterSDK").stream().anyMatch(log -> log.msg.startsWith("navigation PRODUCT")));

            // Sensors: the app's start step started the SDK before AppRun wrote the server setting;
            // it runs again (as from the main screen) and points the SDK at this server. The SDK
            // sends only with the network permission (granted at install) on a known network (Wi-Fi).
            DeviceSdkHelper.initAnalyticsSdk(RuntimeEnvironment.getApplication());
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
            ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            Shadows.shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
            SensorsDataAPI.sharedInstance().flush();
            String sensorsId = SensorsDataAPI.sharedInstance().getDistinctId();
            for (int i = 0; i < 50 && !run.server.events(sensorsId).contains("sensors:GoodsDetailPageView"); i++) {
                Thread.sleep(100);
            }
            assertTrue(run.server.events(sensorsId).toString(), run.server.events(sensorsId).contains("sensors:GoodsDetailPageView"));

            // The app goes to the background (home key): the time it stayed in front is reported,
            // and the page events kept since the last batch go up at once.
            ActivityController<?> screen = ReflectionHelpers.getField(run, "screen");
            screen.pause().stop();
            run.idle(Duration.ofSeconds(1));
            events = run.server.events(device);
            assertTrue(events.toString(), events.contains("recommend:stayTime"));
        }
    }
}
