package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * From the app's start: the product details' reviews row opens the goods' reviews; the
 * shop's most helpful reviews open from their link (/mostPraise).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductReviewsTest {

    /** Scrolls the goods page until this text shows. */
    public static void scrollTo(AppRun run, String text) throws Exception {
        View page = run.activity().findViewById(R.id.scroll_layout);
        for (int i = 0; i < 12 && !run.texts().toString().contains(text); i++) {
            page.scrollBy(0, 400);
            run.idle(Duration.ofMillis(300));
        }
    }

    @Test
    public void detailsReviewsRowOpensTheGoodsReviews() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Non-Stick Frying Pan");
            scrollTo(run, "Reviews (1)");
            run.tap("Reviews (1)");
            run.follow();
            run.idle(Duration.ofSeconds(3));
            assertEquals("LookCommentsActivity", run.activity().getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().contains("Nothing sticks, heats evenly."));

            // The shop's most helpful reviews from their link.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/mostPraise"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            run.followUntil("MostPraiseCommentsActivity");
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Most helpful reviews", "Lovely fabric and the wrap fits really well.")));
        }
    }
}
