package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.pay.CheckoutSteps;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import unnamed.ViewIds5;
import unnamed.ViewResourceIds;

/**
 * Job 49: the Me tab's Coupons row opens the unused coupons the account holds (the new-user
 * pair); an unknown code is refused, the shop's code (typed in lower case) is claimed, and the
 * coupon it gives is then among the unused ones; the Used and Expired tabs show their own (empty)
 * lists. A guest who claims the code and then places an order over 80 has used it: it leaves the
 * Unused list and shows under Used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
// The app's key-value store outlives a run in one JVM: the sign-in runs before the guest's run.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MyCouponsTest {

    @Test
    public void unusedCouponsAndACodeClaimed() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            menu.getChildAt(0).performClick();
            Activity coupons = run.follow();
            run.idle(Duration.ofSeconds(1));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Unused", "New user: 5 off over 20", "New user: 10 off over 60")));

            AccountSteps.type(coupons, R.id.et_apply_code, "NOPE1");
            coupons.findViewById(R.id.rl_coupon_apply).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("This coupon code does not exist", AccountSteps.toast());
            AccountSteps.type(coupons, R.id.et_apply_code, "save12");
            coupons.findViewById(R.id.rl_coupon_apply).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Claimed", AccountSteps.toast());

            coupons.finish();
            menu.getChildAt(0).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("12 off over 80"));

            // None used or expired yet: each tab shows its own empty list.
            for (String tab : List.of("Used", "Expired")) {
                run.tap(tab);
                Shown.frames(run);
                shown = run.texts();
                assertTrue(shown.toString(), shown.contains("No coupons yet") && !shown.contains("12 off over 80"));
            }
        }
    }

    @Test
    public void usedAtCheckoutTheClaimedCouponShowsUnderUsed() throws Exception {
        try (AppRun run = CheckoutSteps.toCartWithTwoItems(true)) {
            Activity main = AccountSteps.toMe(run);
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            menu.getChildAt(0).performClick();
            Activity coupons = run.follow();
            AccountSteps.type(coupons, R.id.et_apply_code, "SAVE12");
            coupons.findViewById(R.id.rl_coupon_apply).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Claimed", AccountSteps.toast());

            // Headphones (79.99) bring the bag over 80; the page's cart button checks out.
            CheckoutSteps.add(run, "1014", 101401L, 1);
            coupons.findViewById(ViewIds5.float_cart_view).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(2));
            run.tap("Check out");
            run.follow();
            run.idle(Duration.ofSeconds(2));
            run.activity().findViewById(ViewResourceIds.tv_place_order).performClick();
            assertEquals("CashierActivity2", run.follow().getClass().getSimpleName());

            // The order took the coupon: no longer unused, it shows under Used.
            menu.getChildAt(0).performClick();
            run.follow();
            Shown.frames(run);
            assertTrue(run.texts().toString(), run.texts().contains("No coupons yet") && !run.texts().contains("12 off over 80"));
            run.tap("Used");
            Shown.frames(run);
            assertTrue(run.texts().toString(), run.texts().contains("12 off over 80"));
        }
    }
}
