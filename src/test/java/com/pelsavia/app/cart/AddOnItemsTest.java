package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job 25 from the app's start: the Bag's free-shipping bar opens the add-on items page, which
 * measures the cart's amount against the shipping threshold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddOnItemsTest {

    @Test
    public void addOnItems() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.addFromCard(run, 1, "S");
            CartSteps.openBag(run);
            run.tap("Add 32.01 more for free shipping");
            assertEquals("OftenBoughtActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(),
                    run.texts().contains("Free shipping from 39.00: Cart total US $6.99,buy US $32.01 more to upgrade"));
        }
    }
}
