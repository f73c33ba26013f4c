/*
 * Runs the empty bag from a fresh start: the new-user offer is closed, then the Bag tab opens, and
 * Shop now must lead back to MainActivity with its feed.
 */
package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** From the app's start: a new user's empty bag offers Shop now, which goes back to the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EmptyBagTest {

    @Test
    public void shopNowFromTheEmptyBag() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            CartSteps.openBag(run);
            // The feed's label is checked absent first, so the later check proves the tap brought
            // the home feed back.
            assertFalse(run.texts().toString(), run.texts().contains("For You"));
            run.tap("Shop now");
            assertEquals("MainActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("For You"));
        }
    }
}
