/*
 * Signs the seeded account in from the Me tab, opens its orders under To ship, and checks that
 * each tab of the list shows one order's name, state and action. A table drives the loop: each row
 * names a tab, then the texts its page must show. On All, the visible lists are scrolled down to
 * reach the paid order's Edit address. That order's address is then changed from its detail, and a
 * different order is checked to still show the old city.
 */
package com.pelsavia.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The order list for the seeded account: its earlier orders, one in each state, under the order list's
 * tabs; the paid one's address edited from its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SeededOrdersTest {

    @Test
    public void seededAccountHasAnOrderInEachState() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The Me screen is kept because To ship is tapped on it after signing in, and tapOn
            // reaches it beneath whatever screen is on top.
            android.app.Activity main = com.pelsavia.app.login.AccountSteps.toMe(run);
            com.pelsavia.app.login.AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            OrderSteps.tapOn(run, main, "To ship");
            // The list screen is kept so its Sequin Party Dress card can still be tapped at the
            // end, after the detail and form screens have opened over it.
            android.app.Activity orders = run.follow();
            assertEquals("MineOrderActivity", orders.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Satin Slip Evening Dress", "Seller is preparing", "Remind to ship")));
            // Each row holds a tab's label followed by the texts its page must show, and the rows
            // are checked in this order.
            String[][] tabs = {
                {"Shipped", "Sequin Party Dress", "In transit", "Order received"},
                {"Reviewed", "Linen Midi Sundress", "Received", "Reviews"},
                {"Returns", "Floral Wrap Summer Dress", "Return approved", "Refund details"},
                {"All", "Pay now", "Paid"}};
            for (String[] tab : tabs) {
                if (tab[0].equals("All")) {
                    // All last (its order opens other screens): the tab strip swiped back to its start.
                    run.activity().findViewById(com.pelsavia.app.R.id.tab_layout).scrollTo(0, 0);
                }
                run.tap(tab[0]);
                run.idle(Duration.ofSeconds(2));
                OrderSteps.frames(run);
                List<String> shown = run.texts();
                // The label is dropped before checking: for the Shipped row, subList(1, 4) checks
                // the three texts after it, and for All only Pay now and Paid.
                assertTrue(shown.toString(), shown.containsAll(List.of(tab).subList(1, tab.length)));
                if (tab[0].equals("All")) {
                    // The paid order's own buttons, under its card, once its list is scrolled.
                    java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(List.of(run.top()));
                    while (!views.isEmpty()) {
                        android.view.View view = views.poll();
                        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                            view.scrollBy(0, 400);
                        } else if (view instanceof android.view.ViewGroup) {
                            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                                views.add(((android.view.ViewGroup) view).getChildAt(i));
                            }
                        }
                    }
                    OrderSteps.frames(run);
                    assertTrue(run.texts().toString(), run.texts().contains("Edit address"));
                    // It opens the order's detail, whose Edit opens the order's address filled in for
                    // editing; the saved change shows on the order.
                    run.tap("Edit address");
                    android.app.Activity details = run.follow();
                    run.idle(Duration.ofSeconds(2));
                    details.findViewById(com.pelsavia.app.R.id.tv_edit).performClick();
                    android.app.Activity form = run.follow();
                    run.idle(Duration.ofSeconds(1));
                    // The form opens holding this order's street and city rather than empty
                    // fields.
                    assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Edit address", "2 Park Road", "Leeds")));
                    ((android.widget.EditText) form.findViewById(com.pelsavia.app.R.id.et_address_city)).setText("York");
                    form.findViewById(com.pelsavia.app.R.id.tv_address_save).performClick();
                    run.idle(Duration.ofSeconds(2));
                    List<String> detail = AppRun.texts(details.getWindow().getDecorView());
                    // The detail screen, still open under the form, shows the new city with the
                    // region and postcode unchanged.
                    assertTrue(detail.toString(), detail.contains("York,West Yorkshire,United Kingdom LS1 4AP"));
                    // The other orders keep the address they went to.
                    form.finish();
                    details.finish();
                    // tapOn climbs from the card's name to its nearest clickable ancestor on the
                    // list screen kept from the start.
                    OrderSteps.tapOn(run, orders, "Sequin Party Dress");
                    run.follow();
                    run.idle(Duration.ofSeconds(2));
                    assertTrue(run.texts().toString(), run.texts().contains("Leeds,West Yorkshire,United Kingdom LS1 4AP"));
                }
            }
        }
    }
}
