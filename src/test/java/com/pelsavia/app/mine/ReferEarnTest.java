package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A new shopper registers and opens Refer and earn from the Me tab; their own code
 * (copied from the page) and an unknown code are refused; a friend's code is taken once, after
 * which the page shows that code instead of the field; the rewards page lists nothing yet; the
 * share button says Invite now and shares the invite link; the ranking puts the demo shopper (no
 * friend has shopped yet) after the seed's shoppers; a campaign's refer friends banner shows the
 * own code, refuses an empty and a second code, and links the rules; the /reward link opens the
 * tab it names. A friend who registers through the shopper's shared invite link (/fission) lands
 * there, bound to the shopper; another shopper's link opens the page too, its code refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReferEarnTest {

    @Test
    public void enterAFriendsCodeOnce() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "new.friend@example.com", "secret99");
            run.idle(Duration.ofSeconds(1));
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            menu.getChildAt(3).performClick();
            run.follow();
            Activity refer = run.follow();
            run.idle(Duration.ofSeconds(1));

            refer.findViewById(R.id.tv_copy_code).performClick();
            String own = ((ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
            AccountSteps.type(refer, R.id.et_code, own);
            refer.findViewById(R.id.tv_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("You cannot enter your own invitation code", AccountSteps.toast());
            AccountSteps.type(refer, R.id.et_code, "PZZZZ");
            refer.findViewById(R.id.tv_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("This invitation code does not exist", AccountSteps.toast());

            // The demo shopper's code (P and the account number 100001 in base 36).
            AccountSteps.type(refer, R.id.et_code, "p255t");
            refer.findViewById(R.id.tv_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals(View.GONE, refer.findViewById(R.id.cl_enable_input_code).getVisibility());
            assertEquals("P255T", AccountSteps.text(refer, R.id.tv_disable_input_code));

            assertTrue(AppRun.texts(refer.getWindow().getDecorView()).contains("Invite now"));
            refer.findViewById(R.id.tv_invite_code).performClick();
            Intent chooser = shadowOf(run.app).getNextStartedActivity();
            String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            String link = shared.substring(shared.lastIndexOf('\n') + 1);
            refer.findViewById(R.id.cl_balance).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("Total reward：US $0.00"));

            // The ranking: the three best on the podium, the rest below, the demo shopper last.
            run.activity().finish();
            ((View) ReflectionHelpers.getField(refer, "ivRank")).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertEquals(List.of("Top inviters", "M***z", "US $70.00", "J***g", "US $45.00", "A***a", "US $30.00",
                    "4", "S***r", "US $15.00", "5", "D***o", "US $0.00"), run.texts());

            // The refer friends banner of a campaign page (jump type 43) opens the shopper's own
            // code; an empty code is not sent, a second friend's code is refused; the rules page
            // tells how it works.
            run.activity().finish();
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/newStock?type=47&value=502"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Activity campaign = run.followUntil("NewStockActivity");
            campaign.findViewById(R.id.iv_home_image).performClick();
            Activity friends = run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("Invitation code " + own));
            friends.findViewById(R.id.tv_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Please enter an invitation code", AccountSteps.toast());
            AccountSteps.type(friends, R.id.et_code, "PZZZY");
            friends.findViewById(R.id.tv_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("You have already entered an invitation code", AccountSteps.toast());

            friends.findViewById(R.id.tv_rules).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().get(0).equals("Rules") && run.texts().size() == 2);

            // The /reward link opens the rewards on the tab it names.
            run.activity().finish();
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/reward?showIndex=1"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Activity rewards = run.followUntil("ReferRewardsDetailActivity");
            assertEquals(1, ((ViewPager) rewards.findViewById(R.id.view_pager)).getCurrentItem());

            // Signed out, a friend opens the shopper's invite link (the shared one, as the
            // browser hands its page's route to the app) and registers there; the new account
            // lands on Refer and earn, bound to the shopper.
            main.findViewById(R.id.iv_mine_settings).performClick();
            run.follow();
            run.tap("Sign out");
            run.tap("Yes, I'm sure");
            String html;
            try (InputStream in = new URL(link).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher route = Pattern.compile("<a href=\"([^\"]*)\">").matcher(html);
            assertTrue(html, route.find());
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(route.group(1).replace("&amp;", "&")))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            AccountSteps.signInByEmail(run, run.followUntil("LoginActivity"), "linked.friend@example.com", "secret99");
            refer = run.followUntil("ReferEarnActivity");
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.server.requests().contains("POST /gw/invite/relation/bind -> 0000"));
            assertEquals(own, AccountSteps.text(refer, R.id.tv_disable_input_code));

            // Bound already, the friend opens another shopper's invite link; the page
            // still comes, the code refused and the inviter kept, and its own code copies.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/fission?inviteCode=P255T"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            refer = run.followUntil("ReferEarnActivity");
            assertEquals("You have already entered an invitation code", AccountSteps.toast());
            assertEquals(own, AccountSteps.text(refer, R.id.tv_disable_input_code));
            assertEquals("0", AccountSteps.text(refer, R.id.tv_friends_count));
            refer.findViewById(R.id.tv_copy_code).performClick();
            String friendsOwn = ((ClipboardManager) run.app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
            assertTrue(friendsOwn, friendsOwn.startsWith("P") && !friendsOwn.equals(own));

            // With the server gone, a refresh of the rewards list still ends: its spinner closes.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/reward"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            RefreshLoadRecyclerView list = run.followUntil("ReferRewardsDetailActivity").findViewById(R.id.recycler_view);
            run.idle(Duration.ofSeconds(1));
            run.server.stop();
            list.autoRefresh();
            run.idle(Duration.ofSeconds(3));
            assertEquals(RefreshState.None, ((RefreshLayout) ReflectionHelpers.getField(list, "refreshLayout")).getState());
        }
    }
}
