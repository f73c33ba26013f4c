package com.pelsavia.app.order;

import static com.pelsavia.app.order.OrderSteps.paidOrder;
import static com.pelsavia.app.login.AccountSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.CommentRecordsOutput;
import com.pelsavia.app.api.output.PageOutput;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.services.widget.ratingbar.MaterialRatingBar;
import com.pelsavia.app.web.MediaPickTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds6;

/**
 * From the app's start: a received line is reviewed (an empty review refused, the coupon
 * dialog passed over since no photo was added), and the review is among the product's reviews; a
 * review with a photo picked and uploaded and enough words earns the review coupon (too few words
 * bring the dialog back), the coupon is then the user's, and the review shows its photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewTest {

    /** The paid order shipped, its first line received, and that line's Reviews opened. */
    private static Activity toReview(AppRun run) throws Exception {
        run.server.shipPaidOrders();
        run.tap("View order");
        assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
        run.idle(Duration.ofSeconds(2));
        run.tap("Order received");
        run.tap("Yes, I'm sure");
        run.idle(Duration.ofSeconds(2));
        run.tap("Reviews");
        Activity comments = run.follow();
        assertEquals("OrderCommentsActivity", comments.getClass().getSimpleName());
        run.idle(Duration.ofSeconds(2));
        assertTrue(run.texts().toString(), run.texts().contains("Organic Cotton Crew T-Shirt"));
        return comments;
    }

    @Test
    public void receivedLineIsReviewedAndShowsWithTheProduct() throws Exception {
        try (AppRun run = paidOrder()) {
            Activity comments = toReview(run);

            // Rated two stars, the line bound again (as when scrolled off and back) keeps two on
            // its bar and label, and in the review sent.
            ((MaterialRatingBar) comments.findViewById(ViewIds6.tv_detail_rating)).setRating(2f);
            ((RecyclerView) comments.findViewById(ViewIds6.rv_order_review)).getAdapter().notifyDataSetChanged();
            run.idle(Duration.ofSeconds(1));
            assertEquals(2f, ((MaterialRatingBar) comments.findViewById(ViewIds6.tv_detail_rating)).getRating(), 0f);
            assertEquals("2.0", ((TextView) comments.findViewById(ViewIds6.tv_score)).getText().toString());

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
            assertEquals(2f, reviews.get(0).getScore(), 0f);
        }
    }

    @Test
    public void photoReviewEarnsTheCouponAndShowsItsPhoto() throws Exception {
        try (AppRun run = paidOrder()) {
            Activity comments = toReview(run);
            // A photo from the phone's pictures, picked through the app's own picker and uploaded.
            MediaPickTest.gallery(run, MediaPickTest.photo(run, "red.jpg", 0xFFCC3333));
            ((RecyclerView) comments.findViewById(ViewIds6.rv_picture)).getChildAt(0).performClick();
            Activity pick = run.follow();
            run.idle(Duration.ofSeconds(1));
            run.tap("Photos");
            View photos = ((FragmentActivity) pick).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.order_viewPager + ":0").getView();
            ((RecyclerView) photos.findViewById(R.id.recycler_list)).getChildAt(0).findViewById(R.id.tv_select).performClick();
            run.tap("Continue (1)");
            MediaPickTest.handBack(pick, comments);
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("POST /buss-common/upload/fileInfo -> 0000"));

            // A photo but too few words: the dialog offers to submit without the coupon.
            EditText words = comments.findViewById(ViewIds6.et_comments);
            View submit = OrderSteps.find(comments.getWindow().getDecorView(), "Submit");
            words.setText("Soft cotton, true to size");
            submit.performClick();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().toString().contains("Add at least 10 words and 1 photo"));
            run.tap("Cancel");
            words.setText("Soft cotton, true to size, and the colour stayed after three washes");
            submit.performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Thanks for your review! A US $3 off coupon is in your account", toast());
            assertTrue(comments.isFinishing());

            // The coupon is among the user's, and the review shows its photo with the product.
            ActivityManager.mineCoupon();
            run.follow();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Review reward: 3 off over 25"));
            ActivityManager.lookOrderComments(1005L);
            run.follow();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Soft cotton, true to size, and the colour stayed after three washes"));
            assertTrue(run.server.requests().contains("GET /upload/u1.jpg -> 200"));
        }
    }
}
