package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Job 44: the Me tab signed in shows the menu rows meConfig serves, the coupon row with its
 * count; the VIP service row takes a 5-digit service code (empty and unknown codes refused, the
 * dialog stays open) and the buyer protection row shows the protections of the service info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTabTest {

    @Test
    public void menuRowsServiceCodeAndBuyerProtection() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            run.idle(Duration.ofSeconds(1));
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            assertEquals("Coupons", title(row(run, menu, 0)));
            assertEquals("2", ((TextView) row(run, menu, 0).findViewById(R.id.tv_mine_unpaid_order_number)).getText().toString());
            assertEquals("Wish list", title(row(run, menu, 1)));
            assertEquals("Refer & earn", title(row(run, menu, 3)));

            row(run, menu, 4).performClick();
            Dialog code = ShadowDialog.getLatestDialog();
            TextView error = code.findViewById(R.id.tv_error_tips);
            code.findViewById(R.id.tv_stay_here).performClick();
            assertEquals("Please enter the service code", error.getText().toString());
            ((TextView) code.findViewById(R.id.et_service_code)).setText("12345");
            code.findViewById(R.id.tv_stay_here).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("This service code does not exist", error.getText().toString());
            assertTrue(code.isShowing());
            ((TextView) code.findViewById(R.id.et_service_code)).setText("20418");
            code.findViewById(R.id.tv_stay_here).performClick();
            run.idle(Duration.ofSeconds(1));
            assertFalse(code.isShowing());

            row(run, menu, 6).performClick();
            run.idle(Duration.ofSeconds(1));
            List<String> protection = run.texts();
            assertTrue(protection.toString(), protection.containsAll(List.of("Buyer protection", "Refund guarantee")));
        }
    }

    /** The menu row at this place, scrolled into view. */
    private static View row(AppRun run, RecyclerView menu, int position) throws InterruptedException {
        menu.scrollToPosition(position);
        run.idle(Duration.ofMillis(200));
        return menu.getLayoutManager().findViewByPosition(position);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_menu_title)).getText().toString();
    }
}
