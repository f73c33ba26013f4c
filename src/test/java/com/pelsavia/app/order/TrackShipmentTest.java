package com.pelsavia.app.order;

import static com.pelsavia.app.order.OrderSteps.paidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavia.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * From the app's start: a paid order's line opens the seller's preparation (what happened
 * so far); once the seller ships, the line opens its parcel with the carrier, the tracking number
 * and the events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrackShipmentTest {

    @Test
    public void paidOrderShowsTheSellersPreparation() throws Exception {
        try (AppRun run = paidOrder()) {
            run.tap("View order");
            assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            run.tap("The seller is preparing your item");
            assertEquals("PreparationActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Seller is preparing", "Payment confirmed", "Paid by cod")));
            assertTrue(shown.toString(), shown.contains("Order no. PS20002006"));
        }
    }

    @Test
    public void shippedOrderShowsItsParcel() throws Exception {
        try (AppRun run = paidOrder()) {
            run.server.shipPaidOrders();
            run.tap("View order");
            assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            // The detail's logistics row names the parcel's carrier and number.
            assertTrue(run.texts().toString(), run.texts().contains("With Royal Mail, tracking number RO100047514GB"));
            run.tap("In transit");
            assertEquals("LogisticsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            String shown = run.texts().toString();
            // The seller's carrier and number for this order, and the latest event.
            assertTrue(shown, shown.contains("Royal Mail") && shown.contains("RO100047514GB"));
            assertTrue(shown, shown.contains("With Royal Mail, expected by") && shown.contains("Organic Cotton Crew T-Shirt, White / S, US $6.99, x2"));
        }
    }
}
