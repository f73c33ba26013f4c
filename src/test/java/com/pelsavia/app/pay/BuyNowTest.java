package com.pelsavia.app.pay;

import static com.pelsavia.app.pay.CheckoutSteps.toCartWithTwoItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.CartSettleAccountsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.ViewIds;
import unnamed.ViewResourceIds;

/**
 * From the app's start: Buy now on a product page, a size picked in the SKU dialog, the
 * review page for that one SKU outside the cart (a Linen Midi Sundress at 29.99 with 4.99
 * shipping), the order placed and the cashier asking the same amount. A quick-checkout item
 * (optionType 4) buys now in the quick checkout dialog instead, priced by the stand-in for the
 * SKU and the guest's coupons, paid straight to the cashier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BuyNowTest {

    @Test
    public void buyNowReviewsAndOrdersTheOneSku() throws Exception {
        try (AppRun run = toCartWithTwoItems(true)) {
            ActivityManager.productDetails("1002", "", "", "");
            assertEquals("ProductDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            run.activity().findViewById(ViewIds.tv_buy_now).performClick();
            run.idle(Duration.ofSeconds(2));
            run.tap("M");
            run.tap("Confirm");
            assertEquals("NewReviewOrderActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().toString().contains("Total US $34.98"));
            run.activity().findViewById(ViewResourceIds.tv_place_order).performClick();
            assertEquals("CashierActivity2", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("US $34.98", "US $29.99")));
            // A web page's buy now hands the same settlement on with an empty JSON object as its
            // base info.
            ActivityManager.reviewOrder(CartSettleAccountsManager.staticCartsAccountsOutput, null, "web", null, "{}");
            assertEquals("NewReviewOrderActivity", run.follow().getClass().getSimpleName());
        }
    }

    @Test
    public void quickCheckoutItemIsPaidFromTheDialog() throws Exception {
        try (AppRun run = toCartWithTwoItems(true)) {
            ActivityManager.productDetails("1016", "", "", "");
            assertEquals("ProductDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            run.activity().findViewById(ViewIds.tv_buy_now).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("BigProductQuickSettleDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Color: Blue", "Ann Lee",
                    "Credit / debit card", "Cash on delivery", "Pay now with US $28.08")));
            run.tap("Pay now with US $28.08");
            assertEquals("CashierActivity2", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("US $28.08"));
            assertEquals(1, CheckoutSteps.requests(run, "POST /gw/order/addGoodsOrder -> 0000"));
        }
    }
}
