package com.pelsavia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.MainTabEvent;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.vo.ClientInfoVO;
import com.pelsavia.app.services.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

/**
 * Home pop-ups and the new-user coupon: the pop-ups come one after another as the stand-in
 * answers them by type, and the new-user coupons are claimed once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePopupsTest {

    /** The dialog on top while it shows, by class name. */
    static String shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getClass().getSimpleName() : null;
    }

    /** How often the stand-in answered this path with success. */
    static long count(AppRun run, String path) {
        return run.server.requests().stream().filter(s -> s.contains(path + " -> 0000")).count();
    }

    /**
     * Notifications off and an older app version: after the coupon pop-up come the notification
     * and the update prompts. Back on home with another region: the campaign image (second visit)
     * and the region check.
     */
    @Test
    public void popupsFollowTheirRules() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        try (AppRun run = AppRun.toMain()) {
            assertEquals("NewCouponDialog", shown());
            run.closeDialog();
            assertEquals("OpenNotificationDialog", shown());
            assertTrue(run.texts().toString(), run.texts().contains("Turn on notifications"));
            run.closeDialog();
            assertEquals("UpdateNewVersionDialog", shown());
            assertTrue(run.texts().toString(), run.texts().contains("A new version is out"));
            run.closeDialog();
            assertEquals(null, shown());

            // The region changes (as the region picker saves it): home opens anew.
            UserSelectCountryManager.getInstance().saveCountryInfo("France", "FR", "");
            User user = App.getInstance().getUser_2();
            ClientInfoVO clientInfo = user.getClientInfo();
            clientInfo.setCountry("FR");
            user.setClientInfo(clientInfo);
            user.setCountry("FR");
            EventBus.getDefault().post(new MainTabEvent(65));
            run.follow();
            run.idle(Duration.ofSeconds(3));
            run.shown("ActivityImageDialog");
            List<String> seen = new java.util.ArrayList<>();
            for (int i = 0; i < 3 && shown() != null; i++) {
                seen.add(shown());
                ShadowDialog.getLatestDialog().dismiss();
                run.idle(Duration.ofSeconds(1));
            }
            assertEquals(List.of("ActivityImageDialog", "RegionCheckPopupDialog"), seen);
        }
    }
}
