package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.order.OrderSteps;
import com.pelsavia.app.pay.CheckoutSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Contact support from a page: the goods page's chat button asks the stand-in for its
 * service link (configsV2); a guest is sent to sign in, a signed-in user into the chat room,
 * where the goods is offered as a card; sent, the card is in the conversation, a wished goods is
 * sent from the cards sheet too, and the message centre tells the latest card. The Me tab's
 * Support opens the room through the same service link; a web page's openCustomerServiceChat
 * opens the web message centre. The order list, an order, a refund and the checkout open the room
 * by their service icons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceButtonTest {

    @Test
    public void goodsPageOpensTheChatWithItsCard() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.closeDialog();
            Activity detail = ChatSteps.link(run, "pelsavia://approuter/goodsDetail?goodsId=1001");
            detail.findViewById(R.id.iv_chat_icon).performClick();
            run.idle(Duration.ofSeconds(2));
            Activity login = run.follow();
            assertEquals("LoginActivity", login.getClass().getSimpleName());
            AccountSteps.signInByEmail(run, login, "demo@example.com", "demo1234");

            detail.findViewById(R.id.iv_favorite_top).performClick();
            run.idle(Duration.ofSeconds(2));
            detail.findViewById(R.id.iv_chat_icon).performClick();
            run.idle(Duration.ofSeconds(2));
            run.follow();
            Activity room = run.follow();
            run.idle(Duration.ofSeconds(4));
            assertEquals("ZoomiesRoomActivity", room.getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Floral Wrap Summer Dress", "US $24.99", "Send")));
            room.findViewById(R.id.tv_send_card).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Floral Wrap Summer Dress"));
            assertTrue(run.texts().toString(), !run.texts().contains("Send"));

            // A goods from the wish list, sent from the cards sheet.
            room.findViewById(R.id.iv_more).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Favorites");
            run.idle(Duration.ofSeconds(2));
            run.tap("Send");
            run.idle(Duration.ofSeconds(3));
            assertEquals(run.texts().toString(), 2, run.texts().stream().filter("Floral Wrap Summer Dress"::equals).count());
            room.finish();

            ChatSteps.link(run, "pelsavia://approuter/chat");
            assertTrue(run.texts().toString(), run.texts().contains("[Goods] Floral Wrap Summer Dress"));

            // The Me tab's Support asks for its service link too, and opens the chat room.
            Activity main = AccountSteps.toMe(run);
            run.tap("Support");
            run.follow();
            Activity support = run.follow();
            assertEquals("ZoomiesRoomActivity", support.getClass().getSimpleName());
            // The link names no room: once the socket names it, the room shows its history, the
            // cards sent above.
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Floral Wrap Summer Dress"));
            assertEquals(3, run.server.requests().stream().filter(r -> r.contains("configsV2")).count());
            support.finish();

            // The order list, an order, a refund and the checkout open the room by their service
            // icons; from the refund it offers the refunded goods.
            OrderSteps.tapOn(run, main, "To ship");
            Activity orders = run.follow();
            run.idle(Duration.ofSeconds(2));
            serviceIcon(run, orders).finish();
            OrderSteps.tapOn(run, orders, "Satin Slip Evening Dress");
            Activity order = run.follow();
            run.idle(Duration.ofSeconds(2));
            assertEquals("OrderDetailsActivity", order.getClass().getSimpleName());
            serviceIcon(run, order).finish();
            order.finish();
            OrderSteps.tapOn(run, orders, "Returns");
            OrderSteps.tapOn(run, orders, "Refund details");
            Activity refund = run.follow();
            run.idle(Duration.ofSeconds(2));
            Activity refundRoom = serviceIcon(run, refund);
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Floral Wrap Summer Dress", "Red / S", "Send")));
            refundRoom.finish();
            refund.finish();
            orders.finish();
            CheckoutSteps.add(run, "1001", 100101L, 1);
            ChatSteps.link(run, "pelsavia://approuter/cart");
            run.tap("Check out");
            Activity review = run.follow();
            run.idle(Duration.ofSeconds(2));
            serviceIcon(run, review).finish();
            assertEquals(7, run.server.requests().stream().filter(r -> r.contains("configsV2")).count());

            // A web page asks the app to open the customer-service chat: the web message centre opens.
            Activity web = ChatSteps.link(run, "pelsavia://approuter/showWeb?openUrl=" + Uri.encode(run.server.baseUrl() + "sizeGuide?goodsId=1001"));
            ((BridgeWebView) web.findViewById(R.id.bridge_web_view)).postMessage("{\"handlerName\":\"openCustomerServiceChat\"}");
            run.follow();
            Activity centre = run.follow();
            assertEquals("https://static.shop.example/static/message-center/v0/index.html#/",
                    shadowOf((BridgeWebView) centre.findViewById(R.id.bridge_web_view)).getLastLoadedUrl());
        }
    }


    /** Taps the service icon on this screen's title bar and follows the link into the chat room. */
    private static Activity serviceIcon(AppRun run, Activity screen) throws Exception {
        ((ViewGroup) screen.findViewById(R.id.ll_right_container)).getChildAt(0).performClick();
        return run.followUntil("ZoomiesRoomActivity");
    }
}
