package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Similar goods from a cart line: goods in the cart sell out (the stand-in's sellOut). The Bag shows the
 * line under Unavailable items with similar goods, and "View more" lists them; at checkout the
 * line is left out of the order and replaced by a similar goods (gw/cart/addSimilarGoods).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SoldOutLineTest {

    @Test
    public void similarGoodsOfASoldOutLine() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.addFromCard(run, 1, "S");
            CartSteps.addFromCard(run, 2, null);
            run.server.sellOut(1005);
            CartSteps.openBag(run);
            // Only the earbuds count; the T-shirt is unavailable, with similar goods below it.
            RecyclerView list = run.activity().findViewById(unnamed.ViewResourceIds.rl_cart_recyclerView);
            list.scrollBy(0, 600);
            run.idle(Duration.ofSeconds(2));
            List<String> cart = run.texts();
            assertTrue(cart.toString(), cart.contains("Unavailable items(1)") && cart.contains("Similar items")
                    && cart.contains("Check out (1)") && cart.contains("US $29.98"));
            RecyclerView similar = run.activity().findViewById(unnamed.ViewResourceIds.similar_recycler_view);
            similar.scrollToPosition(similar.getAdapter().getItemCount() - 1);
            run.idle(Duration.ofSeconds(1));
            run.tap("View more");
            assertEquals("FindSimilarGoodsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            List<String> found = run.texts();
            assertTrue(found.toString(), found.contains("Organic Cotton Crew T-Shirt") && found.contains("Oversized Graphic T-Shirt"));
        }
    }

    @Test
    public void soldOutLineReplacedAtCheckout() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.addFromCard(run, 1, "S");
            CartSteps.addFromCard(run, 2, null);
            CartSteps.openBag(run);
            run.server.sellOut(1005);
            run.tap("Check out");
            assertEquals("NewReviewOrderActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            String review = String.join(" ", run.texts());
            assertTrue(review, review.contains("Unavailable items (1)") && review.contains("Total US $29.98"));

            // The unavailable goods come after the payment methods, below the screen's end.
            RecyclerView page = ((com.pelsavia.app.services.widget.RecyclerNoLoadView) run.activity()
                    .findViewById(unnamed.ViewResourceIds.rv_review_recyclerView)).getRecyclerView();
            for (int step = 0; step < 20 && !run.texts().contains("Find similar"); step++) {
                page.scrollBy(0, 60);
                run.idle(Duration.ofMillis(200));
            }
            run.tap("Find similar");
            Dialog replace = ShadowDialog.getLatestDialog();
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Organic Cotton Crew T-Shirt") && shown.contains("Sold out"));
            // The first similar goods, the Oversized Graphic T-Shirt (12.99), in M.
            ((RecyclerView) replace.findViewById(R.id.similar_recycler_view)).getChildAt(0).performClick();
            run.idle(Duration.ofSeconds(2));
            CartSteps.choose(run, "M");
            run.top().findViewById(R.id.tv_property_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            replace.findViewById(R.id.tv_check).performClick();
            run.idle(Duration.ofSeconds(3));
            // One of each: 12.99 and 24.99, with 4.99 shipping under 39.
            review = String.join(" ", run.texts());
            assertTrue(review, review.contains("View 2 items") && review.contains("Total US $42.97")
                    && !review.contains("Unavailable"));
        }
    }
}
