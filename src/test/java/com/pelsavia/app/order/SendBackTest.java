package com.pelsavia.app.order;

import static com.pelsavia.app.login.AccountSteps.toast;
import static com.pelsavia.app.order.OrderSteps.find;
import static com.pelsavia.app.order.OrderSteps.paidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.web.MediaPickTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import unnamed.ViewIds6;

/**
 * From the app's start: a received item's return is approved, it is sent back by drop-off
 * with a carrier picked from the side-bar list, its tracking number and the waybill's photo picked
 * from the phone's pictures (no photo refused first); the refund shows it sent, and its logistics
 * page tells where it is; or picked up from the user's address, chosen from the address list (none
 * chosen refused first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SendBackTest {


    /** A received line's return approved (no fault), then sent back this way: its form opens. */
    private static Activity[] approvedReturnSentBy(AppRun run, String method) throws Exception {
        run.server.shipPaidOrders();
        run.tap("View order");
        Activity detail = run.follow();
        run.idle(Duration.ofSeconds(2));
        run.tap("Order received");
        run.tap("Yes, I'm sure");
        run.idle(Duration.ofSeconds(2));
        run.tap("Refund");
        run.follow();
        run.idle(Duration.ofSeconds(2));
        run.tap("Confirm");
        run.activity().findViewById(unnamed.ViewIds.ll_select_container).performClick();
        run.idle(Duration.ofSeconds(1));
        run.tap("Size does not fit");
        run.tap("Submit");
        run.tap("Submit");
        run.idle(Duration.ofSeconds(2));
        OrderSteps.tapOn(run, detail, "Refund details");
        Activity refund = run.follow();
        run.idle(Duration.ofSeconds(2));
        run.tap("Send back");
        run.tap(method);
        run.tap("Confirm");
        Activity form = run.follow();
        run.idle(Duration.ofSeconds(1));
        return new Activity[]{refund, form};
    }

    @Test
    public void returnIsSentBackWithCarrierNumberAndWaybillPhoto() throws Exception {
        try (AppRun run = paidOrder()) {
            Activity[] screens = approvedReturnSentBy(run, "Drop off at a parcel shop");
            Activity refund = screens[0];
            Activity form = screens[1];
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Send the item back", "Sunny Threads Returns", "+44 20 7946 0001")));

            // The carrier from the side-bar list.
            form.findViewById(ViewIds6.ll_carrier).performClick();
            assertEquals("CarrierSideBarActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Other", "D", "DHL", "DPD", "E", "Evri")));
            run.tap("Evri");
            assertTrue(AppRun.texts(form.getWindow().getDecorView()).toString(), AppRun.texts(form.getWindow().getDecorView()).contains("Evri"));
            ((EditText) form.findViewById(ViewIds6.et_logistics_number)).setText("EV12345678");
            // No photo of the waybill yet: refused.
            form.findViewById(ViewIds6.ll_submit).performClick();
            assertEquals("Please upload a photo of the waybill", toast());

            // The photo picked from the phone's pictures (storage allowed) is uploaded.
            MediaPickTest.gallery(run, MediaPickTest.photo(run, "waybill.jpg", 0xFF3366CC));
            RecyclerView photos = form.findViewById(ViewIds6.recycler_view);
            photos.getChildAt(0).performClick();
            SelectMediaFileActivity picker = (SelectMediaFileActivity) run.follow();
            run.idle(Duration.ofSeconds(1));
            RecyclerView pictures = picker.findViewById(R.id.recycler_list);
            pictures.getChildAt(0).findViewById(R.id.tv_select).performClick();
            assertEquals("Continue (1)", picker.confirmTextView.getText().toString());
            picker.confirmTextView.performClick();
            // Android hands the result back to the form, written out and read in again.
            MediaPickTest.handBack(picker, form);
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("POST /buss-common/upload/fileInfo -> 0000"));
            form.findViewById(ViewIds6.ll_submit).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(form.isFinishing());

            // The refund shows it sent, with the waybill's photo (the address the stand-in gave).
            shown = AppRun.texts(refund.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Item sent back", "Evri EV12345678", "View more")));
            View sent = find(refund.getWindow().getDecorView(), "Item sent back");
            while (!(sent.getParent() instanceof RecyclerView)) {
                sent = (View) sent.getParent();
            }
            assertEquals(View.VISIBLE, sent.findViewById(ViewIds6.rl_picture).getVisibility());
            OrderSteps.tapOn(run, refund, "View more");
            assertEquals("SendBackActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("On its way to the returns centre", "Evri", "EV12345678")));
            run.tap("Track package");
            assertEquals("RefundLogisticsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Return in transit", "Carrier: Evri",
                    "Tracking no.: EV12345678", "On its way to the returns centre")));
        }
    }

    @Test
    public void returnIsPickedUpFromTheUsersAddress() throws Exception {
        try (AppRun run = paidOrder()) {
            Activity[] screens = approvedReturnSentBy(run, "Courier pick-up");
            Activity form = screens[1];
            // No address chosen: refused; then the order's address from the user's list.
            form.findViewById(ViewIds6.ll_submit).performClick();
            assertEquals("Please select a pickup address", toast());
            form.findViewById(ViewIds6.tv_empty_address).performClick();
            assertEquals("MineSimpleAddressActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            OrderSteps.tapRow(run, "Ann Lee");
            assertTrue(AppRun.texts(form.getWindow().getDecorView()).toString(), AppRun.texts(form.getWindow().getDecorView()).toString().contains("1 High Street"));
            form.findViewById(ViewIds6.ll_submit).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(form.isFinishing());
            List<String> shown = AppRun.texts(screens[0].getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("Pick-up booked", "DPD will collect the parcel at 1 High Street, London")));
        }
    }
}
