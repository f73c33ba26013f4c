package com.pelsavia.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 61 from the app's start: a product's size guide link opens the in-app web page
 * (BusinessBridgeWebViewActivity) at the stand-in's page. Robolectric's WebView runs no script, so
 * the test plays the page: its bridge calls enter where the JsBridge stand-in receives them and
 * the app's answers are read where they go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebBridgeTest {

    private int callbacks;

    @Test
    public void sizeGuidePageCallsTheAppsHandlers() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.onBackPressed();
            }
            View feed = run.activity().findViewById(R.id.scroll_layout);
            for (int i = 0; i < 10 && !run.texts().contains("Floral Wrap Summer Dress"); i++) {
                feed.scrollBy(0, 600);
                run.idle(Duration.ofMillis(500));
            }
            run.tap("Floral Wrap Summer Dress");
            run.follow();
            run.idle(Duration.ofSeconds(3));
            View page = run.activity().findViewById(R.id.scroll_layout);
            for (int i = 0; i < 12 && !run.texts().toString().contains("Size guide"); i++) {
                page.scrollBy(0, 400);
                run.idle(Duration.ofMillis(300));
            }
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

            page(run, view, "setNavigationBar", "{\"hide\":true}");
            page(run, view, "updateMessageUnreadCount", "{\"value\":\"3\"}");
            // The page's file input opens the photo dialog; Cancel hands the page no file.
            AtomicReference<Uri[]> chosen = new AtomicReference<>(new Uri[0]);
            shadow.getWebChromeClient().onShowFileChooser(view, chosen::set, null);
            run.idle(Duration.ofMillis(300));
            assertTrue(run.texts().toString(), run.texts().contains("Choose from library"));
            run.tap("Cancel");
            assertNull(chosen.get());
            page(run, view, "navigateToCart", null);
            assertEquals("CartActivity", run.follow().getClass().getSimpleName());
            page(run, view, "login", null);
            assertEquals("LoginActivity", run.follow().getClass().getSimpleName());
            page(run, view, "navigateBack", null);
            assertTrue(web.isFinishing());
        }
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
