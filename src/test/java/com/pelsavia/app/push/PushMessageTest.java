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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Job 65 from the app's start: the device's push registration reaches gw/push/addToken; a
 * notification arriving while the app is in front shows as the in-app banner, and a tap on the
 * banner opens the page its link names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushMessageTest {

    @Test
    public void notificationInFrontShowsBannerAndTapOpensItsPage() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            assertTrue(run.server.requests().contains("POST /gw/push/addToken -> 0000"));
            Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
            push.setPackage(run.app.getPackageName());
            push.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Weekend sale");
            push.putExtra(JPushInterface.EXTRA_ALERT, "Half price on dresses");
            push.putExtra(JPushInterface.EXTRA_DEEPLINK, "pelsavia://approuter/goodsDetail?goodsId=1003");
            run.app.sendBroadcast(push);
            run.idle(Duration.ofMillis(500));
            PushMessageView banner = banner();
            assertEquals("Weekend sale", ((TextView) banner.findViewById(com.pelsavia.app.R.id.tv_push_title)).getText().toString());
            assertEquals("Half price on dresses", ((TextView) banner.findViewById(com.pelsavia.app.R.id.tv_push_content)).getText().toString());
            banner.performClick();
            Activity opened = run.follow();
            assertEquals("ProductDetailsActivity", opened.getClass().getSimpleName());
            assertEquals("pelsavia://approuter/goodsDetail?goodsId=1003", opened.getIntent().getStringExtra("scheme_path"));
        }
    }

    private static PushMessageView banner() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = find(views.get(i));
            if (v != null) {
                return (PushMessageView) v;
            }
        }
        return null;
    }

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
