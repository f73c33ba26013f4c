package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.pay.CheckoutSteps;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;
import com.pelsavia.app.web.MediaPickTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The chat room's cards and pictures, and the cards sheet's "Viewed" tab: with an order placed
 * and a goods viewed, the chat room's sheet sends the order's card and the viewed goods' card,
 * the album sends a picture (uploaded, then sent over the IM socket); the stand-in keeps all
 * three, so the message centre tells the latest and the room's history shows them again; turned
 * with its cards sheet open, the room comes back. A picture whose upload fails is marked failed
 * and sent again from the mark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatCardsTest {

    private static final String ROOM = "pelsavia://approuter/zoomiesRoom?toUserType=CUSTOMER_SERVICE&toUserRole=CUSTOMER_SERVICE&categoryExperts=0";

    @Test
    public void orderViewedAndPictureCards() throws Exception {
        try (AppRun run = CheckoutSteps.toCartWithTwoItems(true)) {
            CheckoutSteps.checkoutToCashier(run);
            ChatSteps.link(run, "pelsavia://approuter/goodsDetail?goodsId=1003");
            Activity room = ChatSteps.link(run, ROOM);
            room.findViewById(R.id.iv_more).performClick();
            run.idle(Duration.ofSeconds(1));

            run.tap("Orders");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("PS20002006-6", "PS20002006-7", "Unpaid")));
            run.tap("Send");
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Order ID#PS20002006-6"));

            run.tap("Viewed");
            run.idle(Duration.ofSeconds(2));
            assertEquals(List.of("Sequin Party Dress", "US $44.99", "Send"), run.texts().subList(4, 7));
            run.tap("Send");
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("Sequin Party Dress"));

            // A picture from the album.
            MediaPickTest.Gallery.files = new String[]{MediaPickTest.photo(run, "parcel.jpg", 0xFF3366CC)};
            Robolectric.setupContentProvider(MediaPickTest.Gallery.class, MediaStore.AUTHORITY);
            shadowOf(run.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            run.tap("Camera");
            SelectMediaFileActivity album = (SelectMediaFileActivity) run.follow();
            run.idle(Duration.ofSeconds(2));
            album.findViewById(R.id.tv_select).performClick();
            album.confirmTextView.performClick();
            // Android hands the result back to the room as a copy (through a parcel).
            MediaPickTest.handBack(album, room);
            run.idle(Duration.ofSeconds(4));
            assertTrue(run.server.requests().contains("POST /buss-common/upload/im/file -> 0000"));
            room.finish();

            // The centre tells the latest; the room's history holds all three.
            ChatSteps.link(run, "pelsavia://approuter/chat");
            run.tap("[Picture]");
            Activity again = run.follow();
            run.idle(Duration.ofSeconds(3));
            List<String> history = run.texts();
            ((RecyclerView) again.findViewById(R.id.room_recycler_view)).scrollToPosition(0);
            run.idle(Duration.ofSeconds(1));
            history.addAll(run.texts());
            assertTrue(history.toString(), history.containsAll(List.of("Order No.#PS20002006-6", "Organic Cotton Crew T-Shirt", "x2", "Sequin Party Dress")));
            assertTrue(run.server.requests().contains("GET /im-file/f1.jpg -> 200"));

            // Turned (recreated by the system) with its cards sheet open, the room comes back
            // without the sheet.
            again.findViewById(R.id.iv_more).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Orders");
            run.idle(Duration.ofSeconds(2));
            again.recreate();
            run.idle(Duration.ofSeconds(3));
            assertEquals("ZoomiesRoomActivity", run.activity().getClass().getSimpleName());
            assertFalse(run.activity().isDestroyed());

            // A picture emptied on the phone before it goes up is refused: its row is marked
            // failed, and once the file is whole again a tap on the mark sends it.
            Activity turned = run.activity();
            File photo = new File(MediaPickTest.photo(run, "label.jpg", 0xFF33CC66));
            byte[] whole = Files.readAllBytes(photo.toPath());
            MediaPickTest.Gallery.files = new String[]{photo.getAbsolutePath()};
            turned.findViewById(R.id.iv_more).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Camera");
            album = (SelectMediaFileActivity) run.follow();
            run.idle(Duration.ofSeconds(2));
            album.findViewById(R.id.tv_select).performClick();
            album.confirmTextView.performClick();
            new FileOutputStream(photo).close();
            MediaPickTest.handBack(album, turned);
            run.idle(Duration.ofSeconds(4));
            assertTrue(run.server.requests().contains("POST /buss-common/upload/im/file -> 10000001"));
            RecyclerView list = turned.findViewById(R.id.room_recycler_view);
            View row = list.getChildAt(list.getChildCount() - 1);
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_error).getVisibility());
            Files.write(photo.toPath(), whole);
            row.findViewById(R.id.iv_error).performClick();
            run.idle(Duration.ofSeconds(4));
            assertEquals(2, run.server.requests().stream().filter("POST /buss-common/upload/im/file -> 0000"::equals).count());
            row = list.getChildAt(list.getChildCount() - 1);
            assertEquals(View.GONE, row.findViewById(R.id.iv_error).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.progress_bar).getVisibility());
        }
    }
}
