package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.cart.ui.adapter.ActivityProductAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewResourceIds;

/**
 * From the app's start: the Bag tab's lines and totals. The same SKU added twice merges
 * into one line; the total follows the checked lines, with a campaign's threshold shown; a line
 * changes its size, and is removed in edit mode. The total's popup names its subtotal and total.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartEditTest {

    @Test
    public void editLines() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.addFromCard(run, 2, null);
            CartSteps.addFromCard(run, 2, null);
            CartSteps.addFromCard(run, 1, "S");
            CartSteps.openBag(run);
            List<String> cart = run.texts();
            // Two lines: the T-shirt (6.99), and the earbuds twice (49.98) under the Summer Sale's
            // spend 50, save 5; over 39.00, shipping is free.
            assertEquals(cart.toString(), 2, CartSteps.lineChecks(run).size());
            assertTrue(cart.toString(), cart.contains("Check out (2)") && cart.contains("US $56.97")
                    && cart.contains("Add 0.02 more to save 5"));
            // Prices have not moved since the lines were added.
            assertFalse(cart.toString(), String.join(" ", cart).contains("lower than when you added it"));
            // The total's popup names its amounts.
            run.activity().findViewById(ViewResourceIds.rl_total_container).performClick();
            run.idle(Duration.ofSeconds(1));
            List<String> popup = AppRun.texts(shadowOf(run.app).getLatestPopupWindow().getContentView());
            assertTrue(popup.toString(), popup.containsAll(List.of("Subtotal", "Total", "US $56.97")));
            shadowOf(run.app).getLatestPopupWindow().dismiss();

            // The T-shirt's size changes from S to M on its line (BigProductCartModifySkuDialog).
            run.tap("White / S");
            CartSteps.choose(run, "M");
            run.top().findViewById(R.id.tv_property_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            cart = run.texts();
            assertTrue(cart.toString(), cart.contains("White / M") && !cart.contains("White / S") && cart.contains("US $56.97"));

            // Unchecking the T-shirt leaves the earbuds.
            CartSteps.lineChecks(run).get(0).performClick();
            run.idle(Duration.ofSeconds(2));
            cart = run.texts();
            assertTrue(cart.toString(), cart.contains("Check out (1)") && cart.contains("US $49.98"));

            // Edit mode: the T-shirt checked, the earbuds unchecked, and the T-shirt removed.
            run.activity().findViewById(R.id.tv_cart_edit).performClick();
            run.idle(Duration.ofSeconds(2));
            CartSteps.lineChecks(run).get(0).performClick();
            CartSteps.lineChecks(run).get(1).performClick();
            run.tap("Delete");
            run.tap("Remove");
            run.idle(Duration.ofSeconds(2));
            cart = run.texts();
            assertEquals(cart.toString(), 1, CartSteps.lineChecks(run).size());
            assertTrue(cart.toString(), !cart.contains("White / M") && cart.contains("Bluetooth Sport Earbuds") && cart.contains("Black"));

            // The earbuds' campaign line bound as a wholesale item (product type 3): only the
            // wholesale stepper shows.
            List<View> campaign = new ArrayList<>();
            CartSteps.find(run.activity().getWindow().getDecorView(), ViewResourceIds.invalid_recycler_view, campaign);
            ActivityProductAdapter lines = (ActivityProductAdapter) ((RecyclerView) campaign.get(0)).getAdapter();
            lines.getData().get(0).setProductType(3);
            lines.notifyDataSetChanged();
            run.idle(Duration.ofSeconds(1));
            List<View> steppers = new ArrayList<>();
            CartSteps.find(campaign.get(0), ViewResourceIds.cart_number, steppers);
            CartSteps.find(campaign.get(0), ViewResourceIds.wholesale_cart_number, steppers);
            assertEquals(1, steppers.size());
            assertEquals(ViewResourceIds.wholesale_cart_number, steppers.get(0).getId());

            // A long press on the campaign line offers its removal and opens no product page.
            View line = campaign.get(0).findViewById(ViewResourceIds.rl_cart_goodsContainer);
            while (shadowOf(run.app).getNextStartedActivity() != null) {
                // Screens asked for earlier are passed over.
            }
            long t = SystemClock.uptimeMillis();
            line.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
            run.idle(Duration.ofSeconds(1));
            line.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(run.app).getNextStartedActivity());
        }
    }
}
