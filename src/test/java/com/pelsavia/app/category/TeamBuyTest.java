package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.ui.activity.MainShellTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * From the app's start: a shared team-buy link opens the group as a guest sees it (its
 * starter, the team price, the time to join); checking out asks to sign in, and once signed in
 * the goods' SKU dialog opens at the team price; the goods' page lists its groups to join. A link
 * to a group that does not exist shows no group. Sharing the goods' link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamBuyTest {

    private static Activity open(AppRun run, String link) throws Exception {
        return open(run, link, "TeamBuyInviteActivity");
    }

    static Activity open(AppRun run, String link, String screen) throws Exception {
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return run.followUntil(screen);
    }

    /** The team-buy SKU dialog that is up (a loading spinner may have come and gone after it). */
    private static Dialog skuDialog() {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getClass().getSimpleName().equals("PropertyCartDialog")) {
                shown = d;
            }
        }
        return shown;
    }

    private static java.util.List<String> texts(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView());
    }

    @Test
    public void joinAGroupFromItsLink() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.onBackPressed();
            }
            Activity none = open(run, "pelsavia://approuter/groupon?grouponId=9999");
            assertFalse(texts(none).toString(), texts(none).contains("Host"));

            Activity invite = open(run, "pelsavia://approuter/groupon?grouponId=7001");
            // The group's starter shows at the top of the page once its calls have all come back;
            // the page is taller than the screen, so a person scrolls up to see it. The page's own
            // texts are read: a main-page pop-up that comes late (its call answered after the
            // start) stays on the main page, under this one.
            for (int wait = 0; wait < 20 && !texts(invite).contains("Host"); wait++) {
                ((RefreshLoadRecyclerView) invite.findViewById(R.id.recycler_view)).getRecyclerView().scrollToPosition(0);
                run.idle(Duration.ofMillis(500));
            }
            assertTrue(texts(invite).toString(), texts(invite).containsAll(java.util.List.of(
                    "Host", "Mia K.", "Chiffon Ruffle Blouse", "US $14.99", "Check out to join before the time runs out")));
            // The team price and "Invite and check out" read on the checkout button.
            android.view.View checkout = invite.findViewById(R.id.layout_checkout);
            assertTrue(MainShellTest.readable(checkout.findViewById(R.id.tv_price), checkout));
            assertTrue(MainShellTest.readable(checkout.findViewById(R.id.tv_checkout), checkout));

            invite.findViewById(R.id.layout_checkout).performClick();
            run.idle(Duration.ofSeconds(1));
            Activity login = run.follow();
            assertEquals("LoginActivity", login.getClass().getSimpleName());
            ((TextView) login.findViewById(R.id.et_email)).setText("demo@example.com");
            login.findViewById(R.id.tv_continue).performClick();
            Activity email = run.follow();
            ((TextView) email.findViewById(R.id.et_password)).setText("demo1234");
            email.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(4));
            assertEquals("PropertyCartDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Chiffon Ruffle Blouse", "US $14.99", "Confirm")));
            run.closeDialog();

            // The goods' page lists its open groups; joining one opens the SKU dialog at the team price.
            Activity page = open(run, "pelsavia://approuter/oldGoodsDetail?goodsId=1007", "OldProductDetailsActivity");
            for (int i = 0; i < 10 && !run.texts().contains("Join the team buy for US $14.99"); i++) {
                page.findViewById(R.id.rl_recyclerView_pro).scrollBy(0, 200);
                run.idle(Duration.ofMillis(300));
            }
            run.tap("Join the team buy for US $14.99");
            assertEquals("TeamBuyJoinDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Mia K.", "Leo P.")));
            run.tap("Join");
            run.idle(Duration.ofSeconds(2));
            assertTrue(ShadowDialog.getShownDialogs().toString(), skuDialog() != null);
            assertTrue(AppRun.texts(skuDialog().getWindow().getDecorView()).containsAll(java.util.List.of("Chiffon Ruffle Blouse", "US $14.99", "Confirm")));
        }
    }

    /** Sharing the goods: the share icon's sheet copies the shop's link, or sends it by message. */
    @Test
    public void shareTheGoodsLink() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Floral Wrap Summer Dress");
            run.activity().findViewById(R.id.iv_share_top).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("InviteShareDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            run.tap("Copy link");
            String copied = ((ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
            assertTrue(copied, copied.startsWith("Look what I found: Floral Wrap Summer Dress") && copied.contains(run.server.baseUrl() + "share?route="));

            run.activity().findViewById(R.id.iv_share_top).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Messages");
            Intent sms = shadowOf(run.app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            assertEquals(copied, sms.getStringExtra("sms_body"));
        }
    }
}
