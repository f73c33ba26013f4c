package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 20 from the app's start: a shared team-buy link opens the group as a guest sees it (its
 * starter, the team price, the time to join); checking out asks to sign in, and once signed in
 * the goods' SKU dialog opens at the team price. A link to a group that does not exist shows no
 * group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamBuyTest {

    private static Activity open(AppRun run, String link) throws Exception {
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return run.followUntil("TeamBuyInviteActivity");
    }

    @Test
    public void joinAGroupFromItsLink() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.onBackPressed();
            }
            open(run, "pelsavia://approuter/groupon?grouponId=9999");
            assertFalse(run.texts().toString(), run.texts().contains("Host"));

            Activity invite = open(run, "pelsavia://approuter/groupon?grouponId=7001");
            // The group's starter shows at the top of the page once its calls have all come back;
            // the page is taller than the screen, so a person scrolls up to see it.
            for (int wait = 0; wait < 20 && !run.texts().contains("Host"); wait++) {
                ((RefreshLoadRecyclerView) invite.findViewById(R.id.recycler_view)).getRecyclerView().scrollToPosition(0);
                run.idle(Duration.ofMillis(500));
            }
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of(
                    "Host", "Mia K.", "Chiffon Ruffle Blouse", "US $14.99", "Check out to join before the time runs out")));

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
        }
    }
}
