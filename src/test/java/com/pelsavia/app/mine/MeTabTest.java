/*
 * One test signs in by e-mail and works through the Me tab's menu rows by their place in the
 * RecyclerView: 0 for coupons, 1 for the wish list, 3 for refer, 4 for the service code, 5 for
 * Follow us, 6 for buyer protection and 7 for payment methods. Each row is scrolled into view with
 * row() before it is used, because the RecyclerView only holds views for the rows it has laid out.
 * The service code dialog shows every refusal in one error label: the first three checks happen on
 * the spot, while an unknown code is refused only after the server answers.
 */
package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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
 * The Me tab signed in shows the menu rows meConfig serves, the coupon row with its
 * count; the VIP service row takes a 5-digit service code (empty, short, lettered and unknown
 * codes refused, the dialog stays open), the buyer protection row shows the protections of the
 * service info, Follow us opens the shop's social pages and Payment methods lists the methods it
 * takes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeTabTest {

    @Test
    public void menuRowsServiceCodeAndBuyerProtection() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            // The wait lets the menu load after sign-in, before any row is read.
            run.idle(Duration.ofSeconds(1));
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            assertEquals("Coupons", title(row(run, menu, 0)));
            // The count of 2 comes from the coupons the fake server holds for the demo account.
            assertEquals("2", ((TextView) row(run, menu, 0).findViewById(R.id.tv_mine_unpaid_order_number)).getText().toString());
            assertEquals("Wish list", title(row(run, menu, 1)));
            // Place 2 is not checked here.
            assertEquals("Refer & earn", title(row(run, menu, 3)));

            row(run, menu, 4).performClick();
            // The last dialog shown is the service code dialog opened by row 4.
            Dialog code = ShadowDialog.getLatestDialog();
            TextView error = code.findViewById(R.id.tv_error_tips);
            // tv_stay_here submits the code, and with an empty field the first check fails.
            code.findViewById(R.id.tv_stay_here).performClick();
            assertEquals("Please enter the service code", error.getText().toString());
            ((TextView) code.findViewById(R.id.et_service_code)).setText("2041");
            code.findViewById(R.id.tv_stay_here).performClick();
            // Four digits fail the length check before the digits-only check.
            assertEquals("Please enter 5 digits", error.getText().toString());
            ((TextView) code.findViewById(R.id.et_service_code)).setText("2041A");
            code.findViewById(R.id.tv_stay_here).performClick();
            // Five characters pass the length check, but the letter fails the digits-only check.
            assertEquals("Please enter numbers only", error.getText().toString());
            ((TextView) code.findViewById(R.id.et_service_code)).setText("12345");
            code.findViewById(R.id.tv_stay_here).performClick();
            // A well-formed code still needs the server's answer, so the test waits before reading
            // the error.
            run.idle(Duration.ofSeconds(1));
            assertEquals("This service code does not exist", error.getText().toString());
            // The unknown code leaves the dialog open.
            assertTrue(code.isShowing());
            ((TextView) code.findViewById(R.id.et_service_code)).setText("20418");
            code.findViewById(R.id.tv_stay_here).performClick();
            run.idle(Duration.ofSeconds(1));
            // A code that the server knows closes the dialog.
            assertFalse(code.isShowing());

            row(run, menu, 6).performClick();
            run.idle(Duration.ofSeconds(1));
            List<String> protection = run.texts();
            assertTrue(protection.toString(), protection.containsAll(List.of("Buyer protection", "Refund guarantee")));
            // The protection dialog is closed before the next row is tapped.
            run.closeDialog();

            // Follow us: each social link opens the shop's own page in a browser.
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pelsavia"));
            // This registers a browser for exactly this link, so the package manager has an
            // activity to resolve it to.
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "org.example.browser";
            browser.activityInfo.name = "Browser";
            shadowOf(run.app.getPackageManager()).addResolveInfoForIntent(browse, browser);
            row(run, menu, 5).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Facebook");
            // The app starts a chooser, which carries the real browsing intent in EXTRA_INTENT, so
            // the link is compared with the intent inside it.
            Intent chooser = shadowOf(run.app).getNextStartedActivity();
            assertEquals(browse.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

            row(run, menu, 7).performClick();
            run.idle(Duration.ofSeconds(1));
            // The payment methods text comes from the server's service info.
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Secure payment", "We accept Visa, Mastercard, Klarna, Cash on delivery")));
        }
    }

    /** The menu row at this place, scrolled into view. */
    private static View row(AppRun run, RecyclerView menu, int position) throws InterruptedException {
        // scrollToPosition only asks for a layout, so idling lets the row be laid out. Without
        // that wait, findViewByPosition can return null for a row that is off screen.
        menu.scrollToPosition(position);
        run.idle(Duration.ofMillis(200));
        return menu.getLayoutManager().findViewByPosition(position);
    }

    private static String title(View row) {
        // Each menu row shows its name in tv_menu_title.
        return ((TextView) row.findViewById(R.id.tv_menu_title)).getText().toString();
    }
}
