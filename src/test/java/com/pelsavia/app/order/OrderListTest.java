package com.pelsavia.app.order;

import static com.pelsavia.app.order.OrderSteps.paidOrder;
import static com.pelsavia.app.order.OrderSteps.tapRow;
import static com.pelsavia.app.pay.CheckoutSteps.checkoutToCashier;
import static com.pelsavia.app.pay.CheckoutSteps.requests;
import static com.pelsavia.app.pay.CheckoutSteps.toCartWithTwoItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * From the app's start: an order left unpaid at the cashier opens in its detail, is paid
 * later (the cashier again), cancelled and bought again; a paid order shows in the list's tabs,
 * the seller is reminded (once), ships it, and its receipt is confirmed line by line; its detail
 * keeps the address it was placed with after the saved one is edited in the address book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderListTest {

    @Test
    public void unpaidOrderIsPaidLaterOrCancelledAndBoughtAgain() throws Exception {
        try (AppRun run = toCartWithTwoItems(true)) {
            // Leaving the cashier opens the order.
            checkoutToCashier(run).finish();
            run.idle(Duration.ofSeconds(1));
            run.tap("Leave");
            assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Waiting for payment", "Floral Wrap Summer Dress",
                    "Organic Cotton Crew T-Shirt", "US $43.96", "Awaiting payment", "Pay now")));

            // Pay now: the cashier again, for the same order.
            run.tap("Pay now");
            assertEquals("CashierActivity2", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().contains("US $43.96"));
            run.activity().finish();
            run.idle(Duration.ofSeconds(1));
            run.tap("Leave");
            assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));

            // Cancel (its word an action, not the cancelled state), confirmed: the order is closed.
            assertTrue(run.texts().toString(), run.texts().contains("Cancel") && !run.texts().contains("Cancelled"));
            run.tap("Cancel");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Cancel this order?", "Something wrong? Tell customer service")));
            run.tap("Yes");
            run.idle(Duration.ofSeconds(2));
            shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Cancel", "Total", "Add to cart")));
            assertTrue(!shown.contains("Pay now"));

            // Buy again: both lines go back to the cart.
            run.tap("Add to cart");
            assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
            assertEquals(1, requests(run, "POST /gw/mine/order/cancel/"));
            assertEquals(1, requests(run, "POST /gw/cart/addGoodsList -> 0000"));
        }
    }

    @Test
    public void paidOrderIsRemindedShippedAndReceived() throws Exception {
        try (AppRun run = paidOrder()) {
            run.tap("Continue shopping");
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());
            android.app.Activity main = AccountSteps.toMe(run);
            // The saved address is edited in the address book after: the order keeps the one it was placed with.
            List<String> saved = OrderSteps.editSavedCity(run, main, "York");
            assertTrue(saved.toString(), saved.contains("York,Greater London,United Kingdom N1 1AA"));
            OrderSteps.tapOn(run, main, "To ship");
            assertEquals("MineOrderActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Seller is preparing", "Remind to ship", "Floral Wrap Summer Dress")));

            // The seller is reminded once; a second reminder is turned down.
            run.tap("Remind to ship");
            assertTrue(run.texts().toString(), run.texts().contains("We have reminded the seller to ship Organic Cotton Crew T-Shirt soon."));
            ShadowDialog.getLatestDialog().dismiss();
            run.tap("The seller has been reminded");
            assertTrue(run.texts().toString(), run.texts().contains("You have already reminded the seller about this item."));
            ShadowDialog.getLatestDialog().dismiss();

            // The seller ships; the whole order in the All tab, its first line received.
            run.server.shipPaidOrders();
            run.tap("All");
            run.idle(Duration.ofSeconds(2));
            OrderSteps.frames(run);
            run.tap("Order received");
            run.tap("Yes, I'm sure");
            run.idle(Duration.ofSeconds(2));
            shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Track package", "Received", "Reviews", "Refund", "Order received")));

            tapRow(run, "Track package");
            assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Received", "Reviews", "Shipped", "In transit", "US $45.96",
                    "London,Greater London,United Kingdom N1 1AA")));
            assertEquals(1, requests(run, "POST /gw/order/confirmReceipt -> 0000"));
        }
    }
}
