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
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 53 and 54, the message centre and the chat with customer service: the fifth tab asks a
 * guest to sign in; signed in it (and its own screen, by link or from the Me tab) lists the service desk and the notifications with their unread
 * count, and its service menu and venue goods open their pages. A text sent in the chat goes over the IM socket to the stand-in, comes back in the
 * room's history and becomes the desk row's latest message; opening the notifications clears
 * their count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageCentreTest {

    @Test
    public void messagesAndChat() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.closeDialog();
            run.tap("New");
            assertTrue(run.texts().toString(), run.texts().contains("Sign in to see your messages"));
            run.tap("Login");
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            // Signed in, the app goes back to its main page.
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());

            ChatSteps.link(run, "pelsavia://approuter/chat");
            List<String> centre = run.texts();
            assertTrue(centre.toString(), centre.containsAll(List.of("Customer service", "How can we help you?", "Notifications")));
            assertEquals(centre.toString(), "1", centre.get(centre.indexOf("Notifications") + 3));

            run.tap("How can we help you?");
            Activity room = run.follow();
            run.idle(Duration.ofSeconds(2));
            // Nothing typed, nothing to send.
            assertFalse(run.texts().toString(), run.texts().contains("Send"));
            ((TextView) room.findViewById(R.id.et_input_text)).setText("Where is my parcel?");
            run.idle(Duration.ofMillis(500));
            assertTrue(run.texts().toString(), run.texts().contains("Send"));
            room.findViewById(R.id.tv_send).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Where is my parcel?"));
            assertEquals("", ((TextView) room.findViewById(R.id.et_input_text)).getText().toString());
            room.finish();

            // Back in the centre (its own screen, by its link): the desk row tells the latest
            // message; the room's history holds it.
            Activity zoomies = ChatSteps.link(run, "pelsavia://approuter/zoomies");
            assertEquals("ZoomiesActivity", zoomies.getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().contains("Where is my parcel?"));
            run.tap("Where is my parcel?");
            run.follow();
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Where is my parcel?"));
            assertTrue(run.server.requests().contains("POST /pelsavia-im/conversation/details -> 0000"));
            // The translation language (named once the socket has told the user's): English
            // changed to French from the stand-in's list.
            run.tap("English");
            run.tap("Français");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Français"));
            run.activity().finish();
            zoomies.finish();

            // From the Me tab's messages: the notifications open their link and are read.
            Activity main = ChatSteps.link(run, "pelsavia://approuter/mine");
            main.findViewById(unnamed.ViewIds5.rl_message).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(3));
            run.tap("Notifications");
            run.follow();
            assertTrue(run.server.requests().contains("POST /cms/message-box/unread/notify/clear -> 0000"));
            ChatSteps.link(run, "pelsavia://approuter/chat");
            centre = run.texts();
            assertFalse(centre.toString(), centre.contains("1"));
            // The service menu (its counts the user's: 5 orders, 2 coupons) and the venue (the
            // campaign ending soonest) open their pages.
            assertTrue(centre.toString(), centre.containsAll(List.of("5", "My orders", "2", "My coupons", "Flash Deals")));
            run.tap("My orders");
            run.follow();
            run.follow().finish();
            assertEquals("MineOrderActivity", run.activity().getClass().getSimpleName());
            main = ChatSteps.link(run, "pelsavia://approuter/chat");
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
