package com.pelsavia.app.mine;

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
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.manager.CollectManager;
import com.pelsavia.app.services.manager.StoreLikeOrCancelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

/**
 * Two goods saved through CollectManager; the Me tab's Wish list row (the /favorite
 * link) shows both under Products; deleting with none chosen sends nothing, one chosen and deleted
 * leaves the other, on the server too; no row tells of a price drop when the price has not
 * changed; a followed store shows under Stores, a post saved from its page under Posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WishListTest {

    @Test
    public void savedGoodsListedAndOneTakenOff() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            CollectManager.collect(main, "1001", new BigDecimal("24.99"), "Floral Wrap Summer Dress", null, saved -> { });
            run.idle(Duration.ofSeconds(1));
            CollectManager.collect(main, "1002", new BigDecimal("29.99"), "Linen Midi Sundress", null, saved -> { });
            StoreLikeOrCancelManager.likeStore(1, null);
            run.idle(Duration.ofSeconds(1));
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            menu.getChildAt(1).performClick();
            run.follow();
            Activity wish = run.follow();
            run.idle(Duration.ofSeconds(1));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Products", "Stores", "Linen Midi Sundress", "Floral Wrap Summer Dress")));
            // Prices unchanged since saved: no row tells of a drop.
            assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("lower than when you saved it")));

            ((View) ReflectionHelpers.getField(wish, "deleteIcon")).performClick();
            wish.findViewById(R.id.rl_wish_list_delete).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals(2, run.server.requests().stream().filter(l -> l.contains("goodsWish/addOrCancel")).count());
            RecyclerView list = wish.findViewById(R.id.wish_list_recycler_view).findViewById(R.id.refresh_recyclerView);
            // Latest saved first: the dress saved second is the first row, the one chosen.
            assertEquals("Linen Midi Sundress", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wish_name)).getText().toString());
            list.getChildAt(0).findViewById(R.id.iv_wish_list_select).performClick();
            wish.findViewById(R.id.rl_wish_list_delete).performClick();
            run.idle(Duration.ofSeconds(1));
            shown = run.texts();
            assertFalse(shown.toString(), shown.contains("Linen Midi Sundress"));
            assertTrue(shown.contains("Floral Wrap Summer Dress"));
            wish.finish();
            run.idle(Duration.ofSeconds(1));
            menu.getChildAt(1).performClick();
            run.follow();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertFalse(run.texts().contains("Linen Midi Sundress"));

            // A post saved from its page shows under Posts.
            run.activity().finish();
            ActivityManager.skipPostDetail("9001");
            Activity post = run.follow();
            run.idle(Duration.ofSeconds(2));
            post.findViewById(R.id.iv_post_fav).performClick();
            run.idle(Duration.ofSeconds(1));
            post.finish();
            menu.getChildAt(1).performClick();
            run.follow();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            run.tap("Stores");
            Shown.frames(run);
            assertTrue(run.texts().toString(), run.texts().contains("Sunny Threads") && !run.texts().contains("Floral Wrap Summer Dress"));
            run.tap("Posts");
            Shown.frames(run);
            assertTrue(run.texts().toString(), run.texts().contains("Linen days at the beach"));
        }
    }
}
