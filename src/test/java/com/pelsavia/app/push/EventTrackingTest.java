package com.pelsavia.app.push;

import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.base.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 68 from the app's start: the events the app reports while starting (the push permission)
 * reach the event service under the device that sent them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventTrackingTest {

    @Test
    public void startReportsItsEvents() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            String device = SPUtils.getInstance().getString("newDeviceCode2");
            assertTrue(run.server.events(device).contains("pushAccess"));
        }
    }
}
