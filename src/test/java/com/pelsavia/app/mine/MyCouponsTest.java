package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.pay.CheckoutSteps;
import com.pelsavia.app.services.widget.RecyclerNoLoadView;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import unnamed.ViewIds5;
import unnamed.ViewResourceIds;

/**
 * The Me tab's Coupons row opens the unused coupons the account holds (the new-user
 * pair); an unknown code is refused, the shop's code (typed in lower case) is claimed, and the
 * coupon it gives is then among the unused ones; the Used and Expired tabs show their own (empty)
 * lists. A guest who claims the code in the review page's code box (an unknown code is
 * refused there first) and places the order over 80 has used it: it shows under Used.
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

            // Headphones (79.99) bring the bag over 80; the page's cart button checks out.
            CheckoutSteps.add(run, "1014", 101401L, 1);
            coupons.findViewById(ViewIds5.float_cart_view).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(2));
            run.tap("Check out");
            run.follow();
            run.idle(Duration.ofSeconds(2));

            // The review page's code box: an unknown code is refused on its error line; the shop's
            // code is claimed and takes 12 off.
            RecyclerView review = ((RecyclerNoLoadView) run.activity().findViewById(ViewResourceIds.rv_review_recyclerView)).getRecyclerView();
            review.scrollToPosition(review.getAdapter().getItemCount() - 1);
            run.idle(Duration.ofSeconds(1));
            run.tap("Coupons");
            Dialog box = ShadowDialog.getLatestDialog();
            for (String code : List.of("NOPE1", "save12")) {
                ((TextView) box.findViewById(R.id.et_input_code)).setText(code);
                box.findViewById(R.id.tv_apply).performClick();
                run.idle(Duration.ofSeconds(1));
                TextView error = box.findViewById(R.id.tv_error_tips);
                assertEquals(code.equals("NOPE1") ? "This coupon code does not exist" : "", error.isShown() ? error.getText() : "");
            }
            // The claimed code shows in the dialog's list, chosen.
            RecyclerView codes = box.findViewById(R.id.rl_coupon_code_recyclerView);
            assertTrue(codes.isShown() && codes.getChildAt(0).findViewById(R.id.tv_coupon_get).isSelected());
            assertEquals("Coupon code: SAVE12", ((TextView) codes.getChildAt(0).findViewById(R.id.tv_coupon_code)).getText().toString());
            box.dismiss();
            run.idle(Duration.ofSeconds(1));
            // The coupons page still open under checkout, refreshed, now lists the claimed one.
            RefreshLoadRecyclerView unused = coupons.findViewById(ViewIds5.coupon_recycler_view);
            unused.autoRefresh();
            run.idle(Duration.ofSeconds(2));
            assertTrue(AppRun.texts(unused).toString(), AppRun.texts(unused).contains("12 off over 80"));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Save US $12.00", "Place order Total US $82.96 US $199.96")));
            run.activity().findViewById(ViewResourceIds.tv_place_order).performClick();
            assertEquals("CashierActivity2", run.follow().getClass().getSimpleName());
            // Refreshed again, that page drops it: the server lists no unused coupon now.
            unused.autoRefresh();
            run.idle(Duration.ofSeconds(2));
            assertTrue(AppRun.texts(unused).toString(), AppRun.texts(unused).contains("No coupons yet") && !AppRun.texts(unused).contains("12 off over 80"));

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
