/*
 * Drives push handling end to end by sending JPush intents as broadcasts, idling the looper, and
 * checking what appears. The banner is not looked up through an activity: banner() walks every
 * root view the window manager holds, newest first, and find() searches each tree depth-first for
 * a PushMessageView. After each tap, the next screen is read with run.follow(), so the three cases
 * run in order on one app run and share its activity stack.
 */
package com.pelsavia.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.base.widget.PushMessageView;
import com.pelsavia.app.services.widget.dialog.SuggestUpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * From the app's start: the device's push registration reaches gw/push/addToken; a
 * notification arriving while the app is in front shows as the in-app banner, and a tap on the
 * banner opens the page its link names; an in-app message whose link this version does not know
 * opens the main page and asks to upgrade; a tap on a notification in the tray opens its page and
 * reports the push click.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushMessageTest {

    @Test
    public void notificationInFrontShowsBannerAndTapOpensItsPage() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The push token was registered during the start that toMain runs, so its request is
            // already among the test server's logged requests.
            assertTrue(run.server.requests().contains("POST /gw/push/addToken -> 0000"));
            Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
            // Restricting the intent to the app's own package sends it to the app's receivers and
            // no other package's.
            push.setPackage(run.app.getPackageName());
            push.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Weekend sale");
            push.putExtra(JPushInterface.EXTRA_ALERT, "Half price on dresses");
            push.putExtra(JPushInterface.EXTRA_DEEPLINK, "pelsavia://approuter/goodsDetail?goodsId=1003");
            run.app.sendBroadcast(push);
            // Idling lets the work queued on receipt run before the banner is searched for.
            run.idle(Duration.ofMillis(500));
            PushMessageView banner = banner();
            assertEquals("Weekend sale", ((TextView) banner.findViewById(com.pelsavia.app.R.id.tv_push_title)).getText().toString());
            assertEquals("Half price on dresses", ((TextView) banner.findViewById(com.pelsavia.app.R.id.tv_push_content)).getText().toString());
            banner.performClick();
            Activity opened = run.follow();
            assertEquals("ProductDetailsActivity", opened.getClass().getSimpleName());
            assertEquals("pelsavia://approuter/goodsDetail?goodsId=1003", opened.getIntent().getStringExtra("scheme_path"));

            Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
            message.setPackage(run.app.getPackageName());
            message.putExtra(JPushInterface.EXTRA_TITLE, "New feature");
            message.putExtra(JPushInterface.EXTRA_MESSAGE, "Try it");
            // The route names a path this app version does not register, so the tap cannot open a
            // page of its own.
            message.putExtra(JPushInterface.EXTRA_EXTRA, "{\"routeUrl\":\"pelsavia://approuter/noSuchPage\"}");
            run.app.sendBroadcast(message);
            run.idle(Duration.ofMillis(500));
            banner = banner();
            assertEquals("New feature", ((TextView) banner.findViewById(com.pelsavia.app.R.id.tv_push_title)).getText().toString());
            banner.performClick();
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofMillis(500));
            assertTrue(ShadowDialog.getLatestDialog() instanceof SuggestUpgradeDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            run.closeDialog();

            Intent tapped = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
            tapped.setPackage(run.app.getPackageName());
            tapped.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Weekend sale");
            // The message id and source travel inside the link itself, and the click report
            // checked below must carry that same message id.
            tapped.putExtra(JPushInterface.EXTRA_DEEPLINK, "pelsavia://approuter/goodsDetail?goodsId=1002&messageId=m7&source=push");
            run.app.sendBroadcast(tapped);
            run.idle(Duration.ofMillis(500));
            // A tray tap lands on SchemeBridgeActivity first, so a second follow is needed to
            // reach the product page.
            assertEquals("SchemeBridgeActivity", run.follow().getClass().getSimpleName());
            opened = run.follow();
            assertEquals("pelsavia://approuter/goodsDetail?goodsId=1002&messageId=m7&source=push", opened.getIntent().getStringExtra("scheme_path"));
            // The push click is confirmed through the log AppsFlyerLib writes under its tag,
            // matched on the spm name and the message id.
            assertTrue(ShadowLog.getLogsForTag("AppsFlyerLib").stream()
                    .anyMatch(log -> log.msg.startsWith("clickSPM") && log.msg.contains("spmName=routerMessage") && log.msg.contains("messageId=m7")));
        }
    }

    private static PushMessageView banner() throws Exception {
        // WindowManagerGlobal is a hidden platform class, reached by reflection; its mViews field
        // lists the root view of each window added in the process, including windows no activity
        // owns.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        // Scanning from the end picks the most recently added window, so after the second
        // broadcast the new banner is found rather than any older one still attached.
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = find(views.get(i));
            if (v != null) {
                return (PushMessageView) v;
            }
        }
        // Null when no window holds a banner.
        return null;
    }

    /**
     * Depth-first search: the first PushMessageView in child order wins, and a view that is
     * neither a banner nor a group ends its branch.
     */
    private static View find(View v) {
        if (v instanceof PushMessageView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
