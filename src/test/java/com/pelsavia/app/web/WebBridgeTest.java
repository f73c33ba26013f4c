package com.pelsavia.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.RatingBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.category.ProductDetailsTest;
import com.pelsavia.app.category.ProductReviewsTest;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.pay.CheckoutSteps;
import com.pelsavia.app.services.ui.activity.CommonBridgeWebViewActivity;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.ui.manager.WebViewManager;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ViewResourceIds;

/**
 * From the app's start: a product's size guide link opens the in-app web page
 * (BusinessBridgeWebViewActivity) at the stand-in's page. Robolectric's WebView runs no script, so
 * the test plays the page: its bridge calls enter where the JsBridge stand-in receives them and
 * the app's answers are read where they go back to the page. Pages the app opens from links
 * (SkipRouteUtils) call the other handlers, each checked for what it answers or does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebBridgeTest {

    private int callbacks;

    @Test
    public void sizeGuidePageCallsTheAppsHandlers() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Floral Wrap Summer Dress");
            ProductReviewsTest.scrollTo(run, "Size guide");
            run.tap("Size guide");
            Activity web = run.follow();
            assertEquals("BusinessBridgeWebViewActivity", web.getClass().getSimpleName());
            BridgeWebView view = web.findViewById(com.pelsavia.app.services.R.id.bridge_web_view);
            ShadowWebView shadow = shadowOf(view);
            assertEquals(run.server.baseUrl() + "sizeGuide?goodsId=1001", shadow.getLastLoadedUrl());
            shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
            run.idle(Duration.ofMillis(300));

            JSONObject client = new JSONObject(page(run, view, "getClientInfo", null));
            JSONObject common = new JSONObject(page(run, view, "getCommonInfo", null));
            assertTrue(client.toString(), client.optString("deviceCode").length() > 0);
            assertEquals(client.getString("deviceCode"), common.getString("deviceCode"));
            assertEquals("prod", common.getString("appEnv"));

            // A call the page makes with nothing usable: no page opens, checkout says there is no data.
            page(run, view, "navigateTo", "{}");
            assertEquals(web, run.activity());
            page(run, view, "checkout", "{}");
            assertEquals(web.getString(R.string.no_data), ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(com.pelsavia.app.base.R.id.tv_title)).getText().toString());
            // With the settlement the page got from the shop for two of the dress, the order review opens.
            page(run, view, "checkout", new JSONObject().put("data", settle(run, new JSONObject().put("deviceCode", client.getString("deviceCode")).toString(), "1001", 2)).toString());
            Activity review = run.follow();
            assertEquals("NewReviewOrderActivity", review.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().toString().contains("Total US $49.98"));
            review.finish();

            page(run, view, "setNavigationBar", "{\"hide\":true}");
            page(run, view, "updateMessageUnreadCount", "{\"value\":\"3\"}");
            // The page's file input opens the photo dialog; Cancel hands the page no file.
            AtomicReference<Uri[]> chosen = new AtomicReference<>(new Uri[0]);
            shadow.getWebChromeClient().onShowFileChooser(view, chosen::set, null);
            run.idle(Duration.ofMillis(300));
            assertTrue(run.texts().toString(), run.texts().contains("Choose from library"));
            run.tap("Cancel");
            assertNull(chosen.get());
            // Take photo: the picker's camera (the phone's camera app, played here) hands the page the picture.
            MediaPickTest.cameraApp(run);
            shadow.getWebChromeClient().onShowFileChooser(view, chosen::set, null);
            run.idle(Duration.ofMillis(300));
            run.tap("Take photo");
            Activity camera = run.follow();
            assertEquals("ImageGridActivity", camera.getClass().getSimpleName());
            MediaPickTest.shoot(camera);
            MediaPickTest.handBack(camera, web);
            assertTrue(chosen.get()[0].toString(), chosen.get()[0].toString().startsWith("file:") && chosen.get()[0].toString().endsWith(".jpg"));
            // Choose from library: the phone's file picker (played here) hands the page its pick.
            shadowOf(run.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            shadow.getWebChromeClient().onShowFileChooser(view, chosen::set, new FileInput());
            run.idle(Duration.ofMillis(300));
            run.tap("Choose from library");
            Intent library = shadowOf(web).getNextStartedActivityForResult().intent;
            while (!Intent.ACTION_GET_CONTENT.equals(library.getAction())) {
                library = shadowOf(web).getNextStartedActivityForResult().intent;
            }
            shadowOf(web).receiveResult(library, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            assertEquals("content://media/external/images/media/7", chosen.get()[0].toString());
            page(run, view, "navigateToCart", null);
            assertEquals("CartActivity", run.follow().getClass().getSimpleName());
            // The page asks to sign in; once signed in, the page is told who.
            String login = "cb_" + (callbacks + 1);
            page(run, view, "login", null);
            Activity signIn = run.follow();
            assertEquals("LoginActivity", signIn.getClass().getSimpleName());
            AccountSteps.signInByEmail(run, signIn, "demo@example.com", "demo1234");
            String answer = shadowOf(view).getLastEvaluatedJavascript();
            assertTrue(answer, answer.contains(login) && answer.contains("userToken"));
            // Checkout's notes: with an address, the page checks out a T-shirt printed to the
            // shopper's design (podDetail); the review marks it Customized, which shows the design
            // and the printing's delay, and the placed order keeps the design on its line.
            CheckoutSteps.address(run, "GB");
            run.idle(Duration.ofSeconds(1));
            String design = new JSONObject().put("preview", run.server.baseUrl() + "img/design.png")
                    .put("original", "[{\"type\":\"2\",\"text\":\"Sunny days\"}]").toString();
            page(run, view, "checkout", new JSONObject().put("data", settle(run, page(run, view, "getClientInfo", null), "1006", 1))
                    .put("podDetail", design).toString());
            review = run.followUntil("NewReviewOrderActivity");
            for (int i = 0; i < 10 && !run.texts().contains("Customized"); i++) {
                review.findViewById(com.pelsavia.app.services.R.id.recycler_view_noload).scrollBy(0, 300);
                run.idle(Duration.ofMillis(300));
            }
            run.tap("Customized");
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Printed to your design: ships 3 days later", "Sunny days")));
            run.closeDialog();
            review.findViewById(ViewResourceIds.tv_place_order).performClick();
            run.followUntil("CashierActivity2").finish();
            run.idle(Duration.ofSeconds(1));
            run.tap("Leave");
            run.followUntil("OrderDetailsActivity");
            run.tap("Add notes");
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Printed to your design: ships 3 days later", "Sunny days")));
            run.closeDialog();
            page(run, view, "navigateBack", null);
            assertTrue(web.isFinishing());

            // The product's half-screen coupon page sends the buyer on to buy the product now: its
            // size picker opens on the product.
            SkipRouteUtils.skipRoute(run.server.baseUrl() + "prefetch.html", false, "{\"goodsId\":\"1001\"}");
            view = web(run);
            page(run, view, "collectCouponToBuyNow", null);
            assertTrue(run.activity().isFinishing());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Floral Wrap Summer Dress", "Confirm")));
        }
    }

    /** Handlers that answer the page with what the app knows, or act on the page's screen. */
    @Test
    public void linkedPageReadsAndSetsTheAppsState() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The app's preloaded page (WebViewManager) holds the prefetch page and answers it.
            BridgeWebView preloaded = WebViewManager.getInstance().getBridgeWebView();
            assertEquals(run.server.baseUrl() + "prefetch.html", shadowOf(preloaded).getLastLoadedUrl());
            shadowOf(preloaded).getWebViewClient().onPageFinished(preloaded, shadowOf(preloaded).getLastLoadedUrl());
            assertTrue(new JSONObject(page(run, preloaded, "getClientInfo", null)).optString("deviceCode").length() > 0);

            // The home feed's survey card: a star opens the survey's page, which hears the star.
            run.closeDialog();
            Activity main = run.activity();
            View feed = main.findViewById(R.id.scroll_layout);
            for (int i = 0; i < 12 && !run.texts().contains("How do you like these picks?"); i++) {
                feed.scrollBy(0, 400);
                run.idle(Duration.ofMillis(300));
            }
            ((RatingBar) main.findViewById(R.id.satisfaction_rating_bar)).setRating(4);
            assertTrue(run.texts().toString(), run.texts().contains("Great"));
            BridgeWebView view = web(run);
            Activity web = run.activity();
            assertEquals(run.server.baseUrl() + "survey", shadowOf(view).getLastLoadedUrl());
            assertEquals("{\"star\":\"4\"}", new JSONObject(page(run, view, "getCommonInfo", null)).getString("linkInfo"));
            assertEquals("{\"record\":0,\"camera\":0}", page(run, view, "getAuth", null));
            assertEquals("false", page(run, view, "authorize", "{\"scope\":\"camera\"}"));
            shadowOf(run.app).grantPermissions(android.Manifest.permission.CAMERA);
            assertEquals("true", page(run, view, "authorize", "{\"scope\":\"camera\"}"));
            assertEquals("false", page(run, view, "authorize", "{\"scope\":\"location\"}"));
            assertEquals("{\"notificationEnable\":true}", page(run, view, "getSystemSetting", null));
            assertTrue(new JSONObject(page(run, view, "getUserConsent", null)).has("analytics"));
            page(run, view, "logAFEvent", "{\"event\":\"survey_view\",\"spm\":\"h5\"}");
            assertTrue(ShadowLog.getLogsForTag("AppsFlyerLib").stream().anyMatch(log -> log.msg.startsWith("survey_view ")));
            page(run, view, "logGAEvent", "{\"event\":\"survey_ga\"}");
            page(run, view, "updateLoginUser", "{\"userToken\":\"t77\",\"accessToken\":\"a77\",\"userId\":77}");
            assertEquals("77", new JSONObject(page(run, view, "getCommonInfo", null)).getString("userId"));

            page(run, view, "setCartFab", "{\"visible\":true}");
            assertEquals(View.VISIBLE, web.findViewById(com.pelsavia.app.services.R.id.float_cart_view).getVisibility());
            // The page asks to hear of the keyboard: the next layout calls its handler.
            page(run, view, "customKeyboardEvent", "{\"onRectChange\":\"keyboardChanged\"}");
            view.getRootView().requestLayout();
            run.idle(Duration.ofMillis(300));
            assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("keyboardChanged"));
            // With customBack the back key goes to the page instead of closing it.
            page(run, view, "customBack", "{\"enable\":true}");
            web.onBackPressed();
            run.idle(Duration.ofMillis(300));
            assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("backInvoked"));
            assertTrue(!web.isFinishing());
            page(run, view, "openSystemSetting", "{\"type\":\"notification\"}");
            assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(run.app).getNextStartedActivity().getAction());
            page(run, view, "setStatusBarStyle", "{\"style\":1}");
            assertTrue((web.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
            page(run, view, "setStatusBarStyle", "{\"style\":0}");
            assertEquals(0, web.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Once the page has sent the survey, the card leaves the home feed.
            assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("How do you like these picks?"));
            page(run, view, "satisfySubmit", null);
            run.idle(Duration.ofSeconds(1));
            assertTrue(!AppRun.texts(main.getWindow().getDecorView()).contains("How do you like these picks?"));
        }
    }

    /** Handlers that open or close screens: the size picker, the chat page, the half-screen page. */
    @Test
    public void linkedPagesOpenTheAppsScreens() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            String url = run.server.baseUrl() + "prefetch.html";
            SkipRouteUtils.skipRoute(url);
            BridgeWebView view = web(run);
            String callback = "cb_" + (callbacks + 1);
            page(run, view, "showSkuSelectorModal", "{\"goodsId\":\"1001\",\"confirmAction\":1}");
            run.idle(Duration.ofSeconds(2));
            run.tap("Confirm");
            run.idle(Duration.ofSeconds(1));
            String answer = shadowOf(view).getLastEvaluatedJavascript();
            assertTrue(answer, answer.contains(callback) && answer.contains("100101"));

            page(run, view, "openCustomerServiceChat", null);
            assertTrue(shadowOf(web(run)).getLastLoadedUrl().contains("message-center"));

            // The price page of a product opens half-screen with the product's data for the page.
            SkipRouteUtils.skipRoute(url, false, "{\"goodsId\":\"1001\"}");
            view = web(run);
            assertEquals("BusinessBridgeWebViewNotFullscreenActivity", run.activity().getClass().getSimpleName());
            assertEquals("{\"goodsId\":\"1001\"}", page(run, view, "getGoodsMoreInfo", null));
            SkipRouteUtils.skipRoute("pelsavia://approuter/showWebNotFullscreen?openUrl=" + URLEncoder.encode(url, "utf-8")
                    + "&WEB_GAVE_H5_PARAMS=" + URLEncoder.encode("{\"goodsId\":\"1002\"}", "utf-8"));
            view = web(run);
            assertEquals("BusinessBridgeWebViewNotFullscreenActivity", run.activity().getClass().getSimpleName());
            assertEquals("{\"goodsId\":\"1002\"}", page(run, view, "getGoodsMoreInfo", null));
        }
    }

    /** A page linked from a product with where the shopper came from ("50% off"): it still gets the app's info. */
    @Test
    public void linkedPageWithAPercentInItsInvokeChainGetsTheAppsInfo() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            SkipRouteUtils.skipWebUrlWithInvokeChain("pelsavia://approuter/showWeb?openUrl="
                    + URLEncoder.encode(run.server.baseUrl() + "prefetch.html", "utf-8"), "{\"prePage\":\"goodsDetail\",\"extraInfo\":\"50% off\"}");
            BridgeWebView view = web(run);
            assertTrue(new JSONObject(page(run, view, "getCommonInfo", null)).optString("deviceCode").length() > 0);
        }
    }

    /** A page's file input for pictures. */
    private static class FileInput extends WebChromeClient.FileChooserParams {
        public int getMode() {
            return MODE_OPEN;
        }

        public String[] getAcceptTypes() {
            return new String[]{"image/*"};
        }

        public boolean isCaptureEnabled() {
            return false;
        }

        public CharSequence getTitle() {
            return null;
        }

        public String getFilenameHint() {
            return null;
        }

        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }

    /** Follows the app to the next web page and lets it finish loading; its bridge view. */
    private BridgeWebView web(AppRun run) throws Exception {
        Activity web = run.follow();
        while (!(web instanceof CommonBridgeWebViewActivity)) {
            web = run.follow();
        }
        BridgeWebView view = web.findViewById(com.pelsavia.app.services.R.id.bridge_web_view);
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        run.idle(Duration.ofMillis(300));
        return view;
    }

    /** The page's own call to the shop: the settlement of these goods, the data of its checkout. */
    private static String settle(AppRun run, String clientInfo, String goodsId, int num) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(run.server.baseUrl() + "cms/cart/toSettle"))
                .header("clientInfo", clientInfo)
                .POST(HttpRequest.BodyPublishers.ofString("{\"cartGoods\":[{\"goodsId\":\"" + goodsId + "\",\"num\":" + num + "}]}")).build();
        return new JSONObject(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getJSONObject("data").toString();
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
        String script = shadowOf(web).getLastEvaluatedJavascript();
        if (script == null || !script.startsWith("WebViewJavascriptBridge._handleMessageFromNative(")) {
            return null;
        }
        JSONObject answer = new JSONObject((String) new JSONTokener(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).nextValue());
        return callbackId.equals(answer.optString("responseId")) ? answer.optString("responseData", null) : null;
    }
}
