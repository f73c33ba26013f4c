package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Job 24 from the app's start: the Bag tab's lines and totals. The same SKU added twice merges
 * into one line; the total and the free-shipping gap follow the checked lines; a line's model is
 * changed through its SKU dialog; a line is removed in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartEditTest {

    @Test
    public void editLines() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.addFromCard(run, 0);
            CartSteps.addFromCard(run, 0);
            CartSteps.addFromCard(run, 1);
            CartSteps.openBag(run);
            List<String> cart = run.texts();
            // Two lines: the phone case twice (13.98) and the T-shirt (6.99), 4.99 shipping.
            assertEquals(cart.toString(), 2, CartSteps.lineChecks(run).size());
            assertTrue(cart.toString(), cart.contains("Check out (2)") && cart.contains("US $25.96")
                    && cart.contains("Add 18.03 more for free shipping"));
            // Prices have not moved since the lines were added.
            assertFalse(cart.toString(), String.join(" ", cart).contains("lower than when you added it"));

            // Unchecking the T-shirt leaves the phone cases, with the gap to free shipping grown.
            CartSteps.lineChecks(run).get(0).performClick();
            run.idle(Duration.ofSeconds(2));
            cart = run.texts();
            assertTrue(cart.toString(), cart.contains("Check out (1)") && cart.contains("US $18.97")
                    && cart.contains("Add 25.02 more for free shipping"));

            // The phone case's model (its one property) changed in its SKU dialog.
            run.tap("Phone 13");
            assertTrue(run.texts().toString(), run.texts().contains("Model"));
            run.tap("Phone 15");
            run.tap("Confirm");
            run.idle(Duration.ofSeconds(2));
            cart = run.texts();
            assertTrue(cart.toString(), cart.contains("Phone 15") && !cart.contains("Phone 13"));

            // Edit mode: the changed line came first; it is unchecked, the T-shirt checked and
            // removed.
            run.activity().findViewById(R.id.tv_cart_edit).performClick();
            run.idle(Duration.ofSeconds(2));
            CartSteps.lineChecks(run).get(0).performClick();
            CartSteps.lineChecks(run).get(1).performClick();
            run.tap("Delete");
            run.tap("Remove");
            run.idle(Duration.ofSeconds(2));
            cart = run.texts();
            assertEquals(cart.toString(), 1, CartSteps.lineChecks(run).size());
            assertTrue(cart.toString(), !cart.contains("White / S") && cart.contains("Phone 15"));
        }
    }
}
