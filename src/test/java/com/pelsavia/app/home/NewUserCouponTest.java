package com.pelsavia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.services.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

/**
 * Job 6, the new-user coupon: claimed from the home pop-up once signed in, and only once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewUserCouponTest {

    /** Claimed from the pop-up once signed in; a second claim adds nothing. */
    @Test
    public void newUserCouponsAreClaimedOnce() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            assertEquals("NewCouponDialog", HomePopupsTest.shown());
            assertTrue(run.texts().toString(), run.texts().contains("COLLECT US $15.00"));
            Activity main = run.activity();
            // A guest account, as the app makes one (CommonUtils.autoRegisterLogin).
            CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<>(main)).build());
            run.idle(Duration.ofSeconds(2));
            run.tap("COLLECT");
            run.idle(Duration.ofSeconds(2));
            assertEquals(1, HomePopupsTest.count(run, "/gw/coupon/receivedNew"));
            // The pop-up now shows the coupons as received: COLLECT is gone.
            assertTrue(run.texts().toString(), run.texts().stream().noneMatch(t -> t.startsWith("COLLECT")));
            // The Me tab's badge counts the coupons held.
            EventBus.getDefault().post(new MainTabEvent(998));
            run.idle(Duration.ofSeconds(2));
            assertEquals("2", ((TextView) main.findViewById(R.id.tv_me_number)).getText().toString());
            // A new account signing in again claims again: the stand-in gives nothing more.
            EventBus.getDefault().post(new MainTabEvent(968, true));
            run.idle(Duration.ofSeconds(2));
            assertEquals(2, HomePopupsTest.count(run, "/gw/coupon/receivedNew"));
            EventBus.getDefault().post(new MainTabEvent(998));
            run.idle(Duration.ofSeconds(2));
            assertEquals("2", ((TextView) main.findViewById(R.id.tv_me_number)).getText().toString());
        }
    }

}
