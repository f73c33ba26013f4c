package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Job 23 from the app's start: goods added to the cart from a home card's cart icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddToCartTest {

    @Test
    public void addFromHomeCard() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.cartIcons(run).get(0).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Clear Shockproof Phone Case"));
            run.tap("Phone 14");
            CartSteps.confirm(run);
            assertEquals("[Added to cart]", CartSteps.texts(ShadowToast.getLatestToast()).toString());
            CartSteps.openBag(run);
            List<String> cart = run.texts();
            assertTrue(cart.toString(), cart.contains("Clear Shockproof Phone Case") && cart.contains("Phone 14"));
            // 6.99 and 4.99 shipping under the 39.00 threshold; the Bag badge counts one line.
            assertTrue(cart.toString(), cart.contains("US $11.98") && cart.contains("Check out (1)"));
        }
    }
}
