package com.pelsavia.app.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job 51: the Me tab's Recently viewed row (the /history link) opens the list the shop serves
 * for the signed-in shopper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecentlyViewedTest {

    @Test
    public void openedGoodsAreListed() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.idle(Duration.ofSeconds(2));
            Activity main = run.activity();
            AccountSteps.toMe(run);
            run.follow().finish();
            run.idle(Duration.ofSeconds(1));
            main.findViewById(R.id.rl_sign_container).performClick();
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            run.idle(Duration.ofSeconds(1));
            RecyclerView menu = main.findViewById(R.id.menu_recycler_view);
            menu.getChildAt(2).performClick();
            run.follow();
            run.follow();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().contains("Recently viewed"));
            assertTrue(run.server.requests().contains("POST /cms/recommend/recentlyViewed/query -> 0000"));
        }
    }
}
