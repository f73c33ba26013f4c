/*
 * Starts from the app with a signed-in guest whose cart holds two lines but who has no saved
 * address, goes to the review page and taps place order, then checks the refusal in three ways:
 * the toast, no order-creation request in the server's log, and the address form as the next
 * screen.
 */
package com.pelsavia.app.pay;

import static com.pelsavia.app.pay.CheckoutSteps.requests;
import static com.pelsavia.app.pay.CheckoutSteps.toCartWithTwoItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ViewResourceIds;

/** Checkout without a delivery address: placing the order is stopped and the address form opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckoutWithoutAddressTest {

    @Test
    public void placingAnOrderWithoutAnAddressIsStopped() throws Exception {
        // False turns into a null country, so no address is saved before the cart lines are added.
        try (AppRun run = toCartWithTwoItems(false)) {
            run.tap("Check out");
            assertEquals("NewReviewOrderActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("Add a delivery address"));
            run.activity().findViewById(ViewResourceIds.tv_place_order).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Please fill in your address", ShadowToast.getTextOfLatestToast());
            // The count matches by prefix with no result code, so zero means no order-creation
            // call was sent at all, whatever its answer.
            assertEquals(0, requests(run, "POST /gw/order/addGoodsOrder"));
            // The review page opens the address form by itself for a new address.
            assertEquals("NewVersionAddAddressActivity", run.follow().getClass().getSimpleName());
        }
    }
}
