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

/** Job 23 from the app's start: goods added to the cart from a home card's cart icon, a size and a quantity chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddToCartTest {

    @Test
    public void addFromHomeCard() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.cartIcons(run).get(1).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Organic Cotton Crew T-Shirt"));
            CartSteps.choose(run, "M");
            CartSteps.choose(run, "+");
            CartSteps.confirm(run);
            assertEquals("[Added to cart]", CartSteps.texts(ShadowToast.getLatestToast()).toString());
            CartSteps.openBag(run);
            List<String> cart = run.texts();
            assertTrue(cart.toString(), cart.contains("Organic Cotton Crew T-Shirt") && cart.contains("White / M"));
            // Two at 6.99 and 4.99 shipping under the 39.00 threshold.
            assertTrue(cart.toString(), cart.contains("US $18.97") && cart.contains("Check out (1)"));
        }
    }
}
