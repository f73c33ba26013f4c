package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * The message centre: the fifth tab asks a guest to sign in; signed in it (and its own
 * screen from the Me tab) lists the service desk and the notifications with their unread count,
 * and the service menu (with the user's counts) and the venue goods open their pages; opening the
 * notifications clears their count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCentreTest {

    /** The centre's rows, service menu, notifications (read from the Me tab) and venue. */
    @Test
    public void centre() throws Exception {
        try (AppRun run = ChatSteps.signedIn()) {
            List<String> centre = run.texts();
            assertTrue(centre.toString(), centre.containsAll(List.of("Customer service", "How can we help you?", "Notifications")));
            assertEquals(centre.toString(), "1", centre.get(centre.indexOf("Notifications") + 3));
            // The service menu (its counts the user's: 5 orders, 2 coupons) and the venue (the
            // campaign ending soonest) open their pages.
            assertTrue(centre.toString(), centre.containsAll(List.of("5", "My orders", "2", "My coupons", "Flash Deals")));
            run.tap("My orders");
            run.follow();
            run.follow().finish();
            assertEquals("MineOrderActivity", run.activity().getClass().getSimpleName());

            // From the Me tab's messages: the notifications open their link and are read.
            ChatSteps.link(run, "pelsavia://approuter/mine").findViewById(unnamed.ViewIds5.rl_message).performClick();
            assertEquals("ZoomiesActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            run.tap("Notifications");
            run.follow();
            assertTrue(run.server.requests().contains("POST /cms/message-box/unread/notify/clear -> 0000"));
            Activity main = ChatSteps.link(run, "pelsavia://approuter/chat");
            centre = run.texts();
            assertFalse(centre.toString(), centre.contains("1"));
            RecyclerView venue = main.findViewById(R.id.venue_recycler_view);
            View ll = main.findViewById(R.id.ll_venue);
            ((View) ll.getParent().getParent()).scrollTo(0, ll.getBottom());
            run.idle(Duration.ofMillis(500));
            run.tap(((TextView) venue.getChildAt(1).findViewById(R.id.tv_product_price)).getText().toString());
            run.follow();
            assertEquals("pelsavia://approuter/goodsDetail?goodsId=1005", run.follow().getIntent().getStringExtra("scheme_path"));
        }
    }
}
