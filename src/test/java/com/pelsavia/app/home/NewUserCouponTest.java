package com.pelsavia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.home.ui.adapter.ActivityCouponViewAdapter;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.ui.activity.MainActivity;
import com.pelsavia.app.api.event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * The new-user coupon: claimed from the home pop-up once signed in, and only once; the
 * home coupon strip's Get on the coupons the user does not hold.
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
            Dialog coupons = ShadowDialog.getLatestDialog();
            // Signed out, COLLECT opens sign-in; a new account registers there and claims them.
            run.tap("COLLECT");
            AccountSteps.signInByEmail(run, run.follow(), "new.shopper@example.com", "secret99");
            assertEquals(1, HomePopupsTest.count(run, "/gw/coupon/receivedNew"));
            // The pop-up now shows the coupons as received: COLLECT is gone.
            assertTrue(AppRun.texts(coupons.getWindow().getDecorView()).contains("Check coupons"));
            assertTrue(AppRun.texts(coupons.getWindow().getDecorView()).stream().noneMatch(t -> t.startsWith("COLLECT")));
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

            // The home coupon strip offers Get on coupons not held; Get receives one.
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            RecyclerView strip = strip(run, main);
            assertTrue(shown(strip, 0, R.id.tv_coupon_get) && shown(strip, 1, R.id.tv_coupon_get));
            strip.getChildAt(0).findViewById(R.id.tv_coupon_get).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals(1, HomePopupsTest.count(run, "/gw/coupon/received"));
            assertTrue(shown(strip, 0, R.id.tv_coupon_receive) && !shown(strip, 0, R.id.tv_coupon_get));
            // A later start shows it received as the server tells, the next one still to get.
            Activity later = Robolectric.buildActivity(MainActivity.class).setup().get();
            strip = strip(run, later);
            assertTrue(shown(strip, 0, R.id.tv_coupon_receive) && shown(strip, 1, R.id.tv_coupon_get));
        }
    }

    private static boolean shown(RecyclerView strip, int card, int id) {
        return strip.getChildAt(card).findViewById(id).isShown();
    }

    /** Scrolls the home page down to its coupon strip. */
    private static RecyclerView strip(AppRun run, Activity main) throws InterruptedException {
        run.idle(Duration.ofSeconds(2));
        View root = main.getWindow().getDecorView();
        RecyclerView module = (RecyclerView) find(root, v -> v.getId() == R.id.recycler_view_module && v.isShown());
        for (int i = 0; i < 10; i++) {
            View strip = find(root, v -> v instanceof RecyclerView && v.isShown()
                    && ((RecyclerView) v).getAdapter() instanceof ActivityCouponViewAdapter);
            if (strip != null) {
                return (RecyclerView) strip;
            }
            module.scrollBy(0, 300);
            run.idle(Duration.ofMillis(300));
        }
        throw new AssertionError("No coupon strip on home");
    }

    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

}
