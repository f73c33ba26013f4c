package com.pelsavia.app.order;

import static com.pelsavia.app.order.OrderSteps.paidOrder;
import static com.pelsavia.app.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * From the app's start: a paid line not shipped yet is cancelled for a refund (the refund
 * method chosen in its dialog; no reason refused first), the order shows it refunded, and the
 * refund's detail tells what happened and where the money went; a faulty item's return is asked
 * about, replied to and approved, and the send-back form opens for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RefundTest {


    @Test
    public void unshippedLineIsCancelledAndRefunded() throws Exception {
        try (AppRun run = paidOrder()) {
            run.tap("View order");
            Activity detail = run.follow();
            run.idle(Duration.ofSeconds(2));
            // The first line's cancel button.
            run.tap("Cancel");
            assertEquals("AfterSaleServiceActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            // A cancellation sends no remark, so it asks for none.
            assertFalse(run.activity().findViewById(unnamed.ViewIds.et_refund_comments).isShown());
            assertFalse(run.activity().findViewById(unnamed.ViewIds.tv_sample).isShown());

            // The refund method dialog opens with the amount: the wallet is chosen.
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Refund amount", "US $13.98",
                    "To the original payment method", "To your Pelsavia wallet")));
            run.tap("To your Pelsavia wallet");
            run.tap("Confirm");
            assertTrue(run.texts().toString(), run.texts().contains("To your Pelsavia wallet"));

            // No reason yet: refused.
            run.tap("Submit");
            assertEquals("Please select a reason", toast());
            // The reason row (its word is a hint until a reason is picked).
            run.activity().findViewById(unnamed.ViewIds.ll_select_container).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Ordered by mistake");
            run.tap("Submit");
            assertTrue(run.texts().toString(), run.texts().contains("Ordered by mistake"));
            run.tap("Submit");
            run.idle(Duration.ofSeconds(2));
            assertEquals("Your request has been submitted", toast());
            assertTrue(run.activity().isFinishing());

            // Back on the order: the line is refunded; its refund detail.
            shown = AppRun.texts(detail.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Refunded", "Refund details", "Seller is preparing")));
            OrderSteps.tapOn(run, detail, "Refund details");
            assertEquals("RefundDetailActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Refunded", "To your Pelsavia wallet: US $13.98",
                    "Refund approved", "The seller will not ship this item", "Cancellation requested")));
        }
    }

    @Test
    public void faultyItemReturnIsAskedAboutThenApprovedForSendingBack() throws Exception {
        try (AppRun run = paidOrder()) {
            run.server.shipPaidOrders();
            run.tap("View order");
            Activity detail = run.follow();
            run.idle(Duration.ofSeconds(2));
            run.tap("Order received");
            run.tap("Yes, I'm sure");
            run.idle(Duration.ofSeconds(2));
            run.tap("Refund");
            assertEquals("AfterSaleServiceActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            run.tap("Confirm");
            // A refund asks for a remark, with the hint on what to describe.
            assertTrue(run.activity().findViewById(unnamed.ViewIds.tv_sample).isShown());
            run.activity().findViewById(unnamed.ViewIds.ll_select_container).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Item damaged or faulty");
            run.tap("Submit");
            assertTrue(run.texts().toString(), run.texts().contains("Please add photos of the damage or fault"));
            ((android.widget.EditText) run.activity().findViewById(unnamed.ViewIds.et_refund_comments)).setText("The seam is torn");
            run.tap("Submit");
            run.idle(Duration.ofSeconds(2));
            assertEquals("Your request has been submitted", toast());

            // No photo of the fault: the team asks for more before approving.
            List<String> shown = AppRun.texts(detail.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Refunding", "Refund details")));
            OrderSteps.tapOn(run, detail, "Refund details");
            Activity refund = run.follow();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("More details needed", "Reply", "Return requested")));
            run.tap("Reply");
            assertEquals("OrderRefundNegotiateActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            run.activity().findViewById(unnamed.ViewIds6.tv_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Please enter the details", toast());
            ((android.widget.EditText) run.activity().findViewById(com.pelsavia.app.R.id.et_negotiate_reply)).setText("The side seam opened after one wash");
            run.activity().findViewById(unnamed.ViewIds6.tv_submit).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.activity().isFinishing());

            // Approved: the item is to be sent back, by one of two ways (SendBackTest goes on from here).
            shown = AppRun.texts(refund.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Return approved", "Send back", "Your reply")));
            OrderSteps.tapOn(run, refund, "Send back");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Drop off at a parcel shop", "Courier pick-up")));
            run.tap("Drop off at a parcel shop");
            run.tap("Confirm");
            assertEquals("SendBackActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().toString().contains("Returns Centre"));
            // Nothing filled in: the carrier is asked for first.
            run.activity().findViewById(unnamed.ViewIds6.ll_submit).performClick();
            assertEquals("Please fill in the carrier", toast());
        }
    }
}
