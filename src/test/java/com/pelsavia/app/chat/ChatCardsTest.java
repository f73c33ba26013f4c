package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.pay.CheckoutSteps;
import com.pelsavia.app.services.ui.imagepicker.activity.SelectMediaFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Job 54's cards and pictures, and the cards sheet's "Viewed" tab (job 55): with an order placed
 * and a goods viewed, the chat room's sheet sends the order's card and the viewed goods' card,
 * the album sends a picture (uploaded, then sent over the IM socket); the stand-in keeps all
 * three, so the message centre tells the latest and the room's history shows them again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatCardsTest {

    private static final String ROOM = "pelsavia://approuter/zoomiesRoom?toUserType=CUSTOMER_SERVICE&toUserRole=CUSTOMER_SERVICE&categoryExperts=0";

    /** The phone's album, holding one photo. */
    public static class Album extends ContentProvider {
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    row[i] = column.equals(MediaStore.Images.Media.DATA) ? photo
                            : column.equals(MediaStore.Images.Media.MIME_TYPE) ? "image/jpeg"
                            : column.equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? "Camera" : 1;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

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
            File photo = new File(run.app.getFilesDir(), "parcel.jpg");
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Album.photo = photo.getAbsolutePath();
            Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
            shadowOf(run.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            run.tap("Camera");
            SelectMediaFileActivity album = (SelectMediaFileActivity) run.follow();
            run.idle(Duration.ofSeconds(2));
            album.findViewById(R.id.tv_select).performClick();
            album.confirmTextView.performClick();
            // Android hands the result back to the room as a copy (through a parcel).
            Parcel parcel = Parcel.obtain();
            shadowOf(album).getResultIntent().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            shadowOf(room).receiveResult(album.getIntent(), shadowOf(album).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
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
        }
    }
}
