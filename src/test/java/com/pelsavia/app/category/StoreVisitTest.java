package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job 21 from the app's start: the product details' store row opens the store with its goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreVisitTest {

    @Test
    public void detailsStoreRowOpensTheStore() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openFryingPan(run);
            ProductReviewsTest.scrollTo(run, "Brightbox Home & Tech");
            run.tap("Brightbox Home & Tech");
            run.follow();
            if (run.activity().getClass().getSimpleName().equals("SchemeBridgeActivity")) {
                run.follow();
            }
            run.idle(Duration.ofSeconds(3));
            assertEquals("StoreActivity", run.activity().getClass().getSimpleName());
            // The store's board: its name, its followers and the follow button.
            assertTrue(run.texts().toString(), run.texts().contains("Brightbox Home & Tech"));
            assertTrue(run.texts().toString(), run.texts().contains("20315"));
            assertTrue(run.texts().toString(), run.texts().contains("Follow"));
        }
    }
}
