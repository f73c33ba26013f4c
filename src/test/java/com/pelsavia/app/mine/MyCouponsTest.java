package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Job 49: the Me tab's Coupons row opens the unused coupons the account holds (the new-user
 * pair); an unknown code is refused, the shop's code (typed in lower case) is claimed, and the
 * coupon it gives is then among the unused ones; the Used and Expired tabs show their own (empty)
 * lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
}
