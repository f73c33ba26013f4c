package com.pelsavia.app.order;

import static com.pelsavia.app.order.OrderSteps.paidOrder;
import static com.pelsavia.app.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds6;

/**
 * Job 35 from the app's start: a received line is reviewed (an empty review refused, the coupon
 * dialog passed over since no photo was added), and the review is among the product's reviews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewTest {

    @Test
    public void receivedLineIsReviewedAndShowsWithTheProduct() throws Exception {
        try (AppRun run = paidOrder()) {
            run.server.shipPaidOrders();
            run.tap("View order");
            assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            run.tap("Order received");
            run.tap("Yes, I'm sure");
            run.idle(Duration.ofSeconds(2));
            run.tap("Reviews");
            assertEquals("OrderCommentsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Organic Cotton Crew T-Shirt"));

            // Nothing written: the coupon dialog first (no photo), then refused.
            run.tap("Submit");
            assertTrue(run.texts().toString(), run.texts().toString().contains("to get your US $3 off coupon"));
            run.tap("Submit");
            run.idle(Duration.ofSeconds(1));
            assertEquals("Please tell other shoppers what you think", toast());

            ((EditText) run.activity().findViewById(ViewIds6.et_comments)).setText("Soft cotton, true to size");
            run.tap("Submit");
            run.tap("Submit");
            run.idle(Duration.ofSeconds(1));
            assertEquals("Submitted", toast());
            assertTrue(run.activity().isFinishing());

            // The product's reviews (as its page asks for them) start with this one.
            List<CommentRecordsOutput> reviews = new ArrayList<>();
            API.getCommentOrder(run.activity(), 1005L, 0, 1, 20, new ResponseListener<JsonResponse<PageOutput<CommentRecordsOutput>>>() {
                @Override
                public void onSuccess(JsonResponse<PageOutput<CommentRecordsOutput>> response) {
                    reviews.addAll(response.getData().getRecords());
                }
            });
            run.idle(Duration.ofSeconds(1));
            assertEquals("Soft cotton, true to size", reviews.get(0).getComment());
        }
    }
}
