package com.pelsavia.app.pay;

import static com.pelsavia.app.pay.CheckoutSteps.checkoutToCashier;
import static com.pelsavia.app.pay.CheckoutSteps.requests;
import static com.pelsavia.app.pay.CheckoutSteps.toCartWithTwoItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.api.output.KlarnaPaymentOutput;
import com.pelsavia.app.api.output.PayTradeOutput;
import com.pelsavia.app.api.response.NullDataResponse;
import com.pelsavia.app.cart.widget.dialog.KlarnaPaymentDialog;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ViewResourceIds;

/**
 * The native cashier's other channels, from the app's start: Klarna (its dialog),
 * PayPal and the card's hosted page (ActivityPaypalWebView, whose page links return to the app as
 * the provider does). Klarna declined and PayPal cancelled keep the order unpaid on the cashier
 * (RefusedCardTest pays with Klarna authorised); the card page declines (the stand-ins' unpaid
 * answer): the failed result; Try again opens the cashier anew, where PayPal approved and the
 * trade paid (a test's own result) reaches the paid result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostedPagesTest {

    @Test
    public void klarnaPaypalAndCardPagesThenRetryAfterTheRefusal() throws Exception {
        try (AppRun run = toCartWithTwoItems(true)) {
            Activity cashier = checkoutToCashier(run);
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Card on a secure page", "PayPal", "Klarna")));
            // Klarna declines (the stand-in's answer): its dialog stays on the cashier, unpaid.
            run.tap("Klarna");
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            run.idle(Duration.ofSeconds(1));
            Dialog klarna = run.shown("KlarnaPaymentDialog");
            assertTrue(klarna instanceof KlarnaPaymentDialog);
            run.tap("Pay");
            run.idle(Duration.ofSeconds(1));
            assertTrue(klarna.isShowing());
            assertEquals(0, requests(run, "POST /payment/callback/klarna"));
            assertFalse(cashier.isFinishing());
            klarna.dismiss();
            run.idle(Duration.ofSeconds(1));

            // PayPal cancelled on its page: the cashier says so, asks the trade and stays.
            run.tap("PayPal");
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            hostedPage(run, cashier, "Cancel");
            assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
            assertEquals(1, requests(run, "POST /payment/queryTradeResult -> 0000"));
            assertFalse(cashier.isFinishing());

            // The card page declines: its message and the failed result.
            tap(cashier, "Card on a secure page");
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            hostedPage(run, cashier, "Pay");
            assertEquals("Your card was declined", ShadowToast.getTextOfLatestToast());
            assertEquals("SuccessPaymentActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("Payment failed"));

            // Try again: the cashier anew, PayPal approved and paid.
            run.tap("Try again");
            cashier = run.follow();
            assertEquals("CashierActivity2", cashier.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            run.server.setPaymentResult("SUCCESS");
            run.tap("PayPal");
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            hostedPage(run, cashier, "Pay");
            assertEquals("SuccessPaymentActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertEquals(1, requests(run, "POST /payment/paypal/orderAuthorizing -> 0000"));
            run.shown("CheckMembershipInfoDialog").dismiss();
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Payment successful", "You paid US $43.96")));
        }
    }

    @Test
    public void klarnaSdkErrorClosesTheDialogAndTellsTheCashier() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // A session without a client token: the payment SDK reports an error on initialize.
            PayTradeOutput trade = new PayTradeOutput();
            trade.setSessionInfo(new KlarnaPaymentOutput());
            KlarnaPaymentDialog klarna = new KlarnaPaymentDialog(run.activity(), trade);
            List<HError> errors = new ArrayList<>();
            klarna.addKlarnaCallback(new ResponseListener<JsonResponse<NullDataResponse>>() {
                @Override
                public void onError(HError error) {
                    errors.add(error);
                }

                @Override
                public void onSuccess(JsonResponse<NullDataResponse> response) {
                }
            });
            klarna.show();
            run.idle(Duration.ofSeconds(1));
            assertFalse(klarna.isShowing());
            assertEquals(1, errors.size());
        }
    }

    /**
     * The hosted page the cashier opened: a tap on its link, as the WebView hands a followed link
     * to the page's client, and the page's result delivered back to the cashier.
     */
    private static void hostedPage(AppRun run, Activity cashier, String link) throws Exception {
        Activity page = run.follow();
        assertEquals("ActivityPaypalWebView", page.getClass().getSimpleName());
        WebView web = page.findViewById(com.pelsavia.app.services.R.id.web_base);
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher href = Pattern.compile("<a href=\"([^\"]*)\">" + link + "</a>").matcher(html);
        assertTrue(html, href.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href.group(1));
        assertTrue(page.isFinishing());
        shadowOf(cashier).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        run.idle(Duration.ofSeconds(1));
    }

    /** Taps a shown text on the cashier while the finished page is still the run's screen. */
    private static void tap(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
