package com.pelsavia.app.pay;

import static com.pelsavia.app.pay.CheckoutSteps.checkoutToCashier;
import static com.pelsavia.app.pay.CheckoutSteps.requests;
import static com.pelsavia.app.pay.CheckoutSteps.toCartWithTwoItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelsavia.app.AppRun;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import unnamed.ViewResourceIds;

/**
 * The native cashier's card answers: the card (through the Stripe stand-in) cancelled leaves the order unpaid
 * on the cashier; refused, it shows the card's message and the failed result, whose Try again
 * pays with Klarna authorised (HostedPagesTest has it declined): the paid result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RefusedCardTest {

    @After
    public void resetStandIn() {
        PaymentSheet.setTestResult(null);
        KlarnaPaymentView.setTestAuthorization(null);
    }

    @Test
    public void refusedCardShowsFailedAndCancelledStaysOnTheCashier() throws Exception {
        try (AppRun run = toCartWithTwoItems(true)) {
            Activity cashier = checkoutToCashier(run);
            // The card is the first channel. Cancelled (the stand-in's default): nothing is asked
            // of the server and the cashier stays.
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals(0, requests(run, "POST /payment/queryTradeResult"));
            assertFalse(cashier.isFinishing());
            // Refused: the card's message and the failed result.
            PaymentSheet.setTestResult(new PaymentSheetResult.Failed(new IllegalStateException("Your card was declined.")));
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            assertEquals("SuccessPaymentActivity", run.follow().getClass().getSimpleName());
            assertEquals("Your card was declined.", ShadowToast.getTextOfLatestToast());
            run.idle(Duration.ofSeconds(2));
            List<String> result = run.texts();
            assertTrue(result.toString(), result.containsAll(List.of("Payment failed", "Try again")));
            assertEquals(0, requests(run, "POST /pelsavia-user/userMembership/check/userIsUpgraded"));

            // Try again with Klarna, which authorises (a test's own token): the paid result.
            run.tap("Try again");
            cashier = run.follow();
            run.idle(Duration.ofSeconds(1));
            KlarnaPaymentView.setTestAuthorization("klarna-auth-1");
            run.tap("Klarna");
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            run.idle(Duration.ofSeconds(1));
            run.shown("KlarnaPaymentDialog");
            run.tap("Pay");
            assertEquals("SuccessPaymentActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertEquals(1, requests(run, "POST /payment/callback/klarna -> 0000"));
            run.shown("CheckMembershipInfoDialog").dismiss();
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Payment successful", "You paid US $43.96")));
        }
    }
}
