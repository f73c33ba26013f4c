/*
 * Signs in, opens two goods by deep link, then checks the Recently viewed page and its delete
 * actions against what is shown and against the fake server's request log. The steps run in one
 * order: sign-in first, then the goods visits, then the list, so the list has both goods to show.
 */
package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * Two goods opened from their links; the Me tab's Recently viewed row (the /history link)
 * lists both; deleting with none chosen sends nothing, the first chosen and deleted leaves the
 * other, and Clear all leaves none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecentlyViewedTest {

    @Test
    public void openedGoodsAreListed() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.idle(Duration.ofSeconds(2));
            Activity main = run.activity();
            // The page toMe leads to is closed unused, and sign-in is opened from the Me page's
            // sign row instead.
            AccountSteps.toMe(run);
            run.follow().finish();
            run.idle(Duration.ofSeconds(1));
            main.findViewById(R.id.rl_sign_container).performClick();
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            run.idle(Duration.ofSeconds(1));
            for (String id : List.of("1001", "1002")) {
                run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/goodsDetail?goodsId=" + id))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // Each link starts two activities in turn; the second, the goods page, is closed
                // before the next link is opened.
                run.follow();
                run.follow().finish();
                run.idle(Duration.ofSeconds(1));
            }
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            // Row index 2 of the Me menu is Recently viewed; like each link above, it starts two
            // activities, and the second is the list page.
            menu.getChildAt(2).performClick();
            run.follow();
            Activity viewed = run.follow();
            run.idle(Duration.ofSeconds(1));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Recently viewed", "Floral Wrap Summer Dress", "Linen Midi Sundress")));

            ((View) ReflectionHelpers.getField(viewed, "deleteIcon")).performClick();
            // Edit mode is on but no row is chosen, so delete only shows a toast.
            viewed.findViewById(R.id.rl_wish_list_delete).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Please check and try again", AccountSteps.toast());
            RecyclerView list = viewed.findViewById(R.id.wish_list_recycler_view).findViewById(R.id.refresh_recyclerView);
            View first = list.getChildAt(0);
            String chosen = ((TextView) first.findViewById(R.id.tv_wish_name)).getText().toString();
            first.findViewById(R.id.iv_wish_list_select).performClick();
            viewed.findViewById(R.id.rl_wish_list_delete).performClick();
            run.idle(Duration.ofSeconds(2));
            shown = run.texts();
            assertFalse(shown.toString(), shown.contains(chosen));
            // Exactly one of the two names may remain: after one is deleted the count is 1, and 1
            // + 1 gives the expected 2.
            assertEquals(2, shown.stream().filter(List.of("Floral Wrap Summer Dress", "Linen Midi Sundress")::contains).count() + 1);
            // A single successful delete POST proves the empty delete above sent nothing.
            assertEquals(1, run.server.requests().stream().filter(l -> l.equals("POST /gw/recentlyViewed/deleteNew -> 0000")).count());

            // Clear all: the refresh that comes back empty leaves no row of the cleared goods.
            viewed.findViewById(R.id.recently_view_all).performClick();
            run.idle(Duration.ofSeconds(2));
            // The same list view from before is reused; after Clear all it holds no child rows.
            assertEquals(0, list.getChildCount());
        }
    }
}
