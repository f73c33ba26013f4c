package com.pelsavia.app.pay;

import static com.pelsavia.app.pay.CheckoutSteps.toCartWithTwoItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.PayInput;
import com.pelsavia.app.api.input.PaymentPollInput;
import com.pelsavia.app.api.output.PayTradeOutput;
import com.pelsavia.app.cart.pay.ui.activity.CashierWebViewActivity;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.utils.OrderStatusUtils;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ViewResourceIds;

/**
 * From the app's start: an order delivered to Germany (the stand-in's web-cashier country)
 * placed from the cart opens the web cashier at the link the stand-in answers, and its page pays
 * with Google Pay through the bridge. Robolectric's WebView runs no script, so the test plays the
 * page: its bridge calls enter where the JsBridge stand-in receives them, the app's answers are
 * read where they go back, and the page's own server calls go to the stand-in. A provider's return
 * link to the app reaches the page. Google Pay first
 * refused (the stand-ins' unpaid answer): the failed result, and Try again opens the web cashier
 * anew; then paid: the result page. A team buy started and paid there: the group's host page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebCashierTest {

    private int callbacks;

    @After
    public void resetStandIn() {
        GooglePayLauncher.setTestOutcome(false, null);
    }

    @Test
    public void googlePayInTheWebCashierRefusedThenPaid() throws Exception {
        GooglePayLauncher.setTestOutcome(true, null);
        try (AppRun run = toCartWithTwoItems("DE")) {
            run.tap("Check out");
            assertEquals("NewReviewOrderActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Google Pay", "Credit / debit card", "PayPal")));
            run.activity().findViewById(ViewResourceIds.tv_place_order).performClick();
            BridgeWebView web = openedCashier(run);
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(run.server.baseUrl() + "pay/cashier?order="));
            JSONObject order = new JSONObject(page(run, web, "getOrderInfo", null));
            String orderId = order.getJSONObject("orderDetailsVO").getString("showOrderId");
            assertEquals(43.96, order.getJSONObject("orderDetailsVO").getDouble("amount"), 0.001);
            assertEquals("Google Pay", order.getJSONObject("payChannel").getString("productType"));
            assertEquals("true", page(run, web, "getGooglePayDisabled", null));
            // A provider's return link to the app (/callback) is handed to the page.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/callback?token=EC-1&status=approved"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            assertEquals("SchemeBridgeActivity", run.follow().getClass().getSimpleName());
            JSONObject returned = new JSONObject(toPage(web));
            assertEquals("vendorCallback", returned.getString("handlerName"));
            assertEquals("approved", new JSONObject(returned.getString("data")).getString("status"));

            // Refused: Google Pay answers the page a failure, the page shows the failed result.
            payWithGooglePay(run, web, orderId);
            assertEquals(-1, new JSONObject(new JSONObject(toPage(web)).getString("data")).getInt("code"));
            page(run, web, "showPayFailPage", null);
            assertEquals("SuccessPaymentActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("Payment failed"));
            run.tap("Try again");
            web = openedCashier(run);

            // Paid: Google Pay completes, the stand-in confirms the trade, the page shows success.
            GooglePayLauncher.setTestOutcome(true, new GooglePayLauncher.Result.Completed());
            run.server.setPaymentResult("SUCCESS");
            PayTradeOutput trade = payWithGooglePay(run, web, orderId);
            assertEquals(1, new JSONObject(new JSONObject(toPage(web)).getString("data")).getInt("code"));
            PaymentPollInput poll = new PaymentPollInput();
            poll.setOrderId(orderId);
            poll.setTradeCode(trade.getTradeCode());
            AtomicReference<String> status = new AtomicReference<>();
            API.queryTradeResult((Activity) web.getContext(), poll, new ResponseListener<JsonResponse<String>>() {
                @Override
                public void onSuccess(JsonResponse<String> response) {
                    status.set(response.getData());
                }
            });
            run.idle(Duration.ofSeconds(1));
            assertEquals("SUCCESS", status.get());
            assertEquals("SuccessPaymentActivity", paid(run, web, trade).getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            run.shown("CheckMembershipInfoDialog");
            assertTrue(run.texts().toString(), run.texts().contains("You are now a Silver member"));
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Payment successful", "You paid US $43.96")));

            // A team buy started and paid in the web cashier ends on the group's host page.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/oldGoodsDetail?goodsId=1007"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The bottom bar's Team buy (the price row of the page has a team list of the same id).
            run.followUntil("OldProductDetailsActivity").findViewById(R.id.ll_button_container_new).findViewById(R.id.layout_team_buy).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Ivory");
            run.tap("S");
            run.tap("Confirm");
            run.follow().findViewById(ViewResourceIds.tv_place_order).performClick();
            web = openedCashier(run);
            trade = payWithGooglePay(run, web, new JSONObject(page(run, web, "getOrderInfo", null))
                    .getJSONObject("orderDetailsVO").getString("showOrderId"));
            Activity host = paid(run, web, trade);
            assertEquals("TeamBuyInviteActivity", host.getClass().getSimpleName());
            assertEquals(String.valueOf(trade.getGroupId()), host.getIntent().getStringExtra("team_buy_id"));
        }
    }

    @Test
    public void webCashierWithoutItsOrderCloses() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // Android brings the web cashier back after the app's process ended: its link is in
            // the intent, the order it was handed in memory is gone. It closes.
            OrderStatusUtils.cashierOrderOutput = null;
            Intent intent = new Intent(run.app, CashierWebViewActivity.class)
                    .putExtra("PAYMENT_CASHIER_URL", run.server.baseUrl() + "pay/cashier?order=1");
            Activity cashier = Robolectric.buildActivity(CashierWebViewActivity.class, intent).create().get();
            assertTrue(cashier.isFinishing());
        }
    }

    /** The page hands the app the paid trade (its group, if any) and shows success: the screen the app opens. */
    private Activity paid(AppRun run, BridgeWebView web, PayTradeOutput trade) throws Exception {
        page(run, web, "tradePelsaviaPayHandle", new JSONObject().put("result", 1).put("productType", "Google Pay")
                .put("transactionId", trade.getTransactionId()).put("amount", trade.getAmount()).put("currency", "USD")
                .put("groupId", trade.getGroupId()).put("groupType", trade.getGroupType()).toString());
        page(run, web, "showPaySuccessPage", null);
        return run.follow();
    }

    /** The web cashier the app opened, its page loaded. */
    private static BridgeWebView openedCashier(AppRun run) throws Exception {
        Activity cashier = run.follow();
        assertEquals("CashierWebViewActivity", cashier.getClass().getSimpleName());
        BridgeWebView web = cashier.findViewById(com.pelsavia.app.services.R.id.bridge_web_view);
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        run.idle(Duration.ofMillis(300));
        return web;
    }

    /** The page's Google Pay button: it starts a Google Pay trade at the stand-in and hands it to the app. */
    private PayTradeOutput payWithGooglePay(AppRun run, BridgeWebView web, String orderId) throws Exception {
        page(run, web, "onPurchaseClickHandle", "{\"productType\":\"Google Pay\"}");
        PayInput input = new PayInput();
        input.setOrderId(orderId);
        input.setPayment("googlepay");
        AtomicReference<PayTradeOutput> trade = new AtomicReference<>();
        API.paymentTrade((Activity) web.getContext(), input, new ResponseListener<JsonResponse<PayTradeOutput>>() {
            @Override
            public void onSuccess(JsonResponse<PayTradeOutput> response) {
                trade.set(response.getData());
            }
        });
        run.idle(Duration.ofSeconds(1));
        page(run, web, "onClickGooglePay", new JSONObject().put("clientSecret", trade.get().getPaymentIntent())
                .put("publicKey", trade.get().getPublicKey()).toString());
        return trade.get();
    }

    /** A call of the page to a bridge handler of the app, and the app's answer to it. */
    private String page(AppRun run, BridgeWebView web, String handler, String data) throws Exception {
        String callbackId = "cb_" + (++callbacks);
        JSONObject message = new JSONObject().put("handlerName", handler).put("callbackId", callbackId);
        if (data != null) {
            message.put("data", data);
        }
        web.postMessage(message.toString());
        run.idle(Duration.ofMillis(300));
        String sent = toPage(web);
        JSONObject answer = sent == null ? null : new JSONObject(sent);
        return answer != null && callbackId.equals(answer.optString("responseId")) ? answer.optString("responseData", null) : null;
    }

    /** The latest message the app sent to the page, if the latest script it ran was one. */
    private static String toPage(BridgeWebView web) throws Exception {
        String script = shadowOf(web).getLastEvaluatedJavascript();
        if (!script.startsWith("WebViewJavascriptBridge._handleMessageFromNative(")) {
            return null;
        }
        String quoted = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        return (String) new JSONTokener(quoted).nextValue();
    }
}
