/*
 * Drives the app from the main screen to a post's comment box, signs in, and checks three ways a
 * photo reaches a comment: a pick from a faked media store, a camera capture, and a camera capture
 * that survives the picker being recreated. Each way is checked by counting the upload requests
 * the server logs. The static helpers are also called from other tests. gallery must run before
 * the picker opens, because it sets Gallery's file list and registers it under the media store
 * authority. cameraApp must run before "Take a photo"; shoot then answers that capture, and
 * handBack delivers the picker's result to the post.
 */
package com.pelsavia.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.ViewIds3;

/**
 * From the app's start: on a post, a signed-in user picks a photo for a comment
 * from the phone's pictures (SelectMediaFileActivity, PicFragment over the media store); Send
 * uploads it (buss-common/upload/fileInfo) and the comment shows the uploaded picture, which opens
 * the single-photo preview; a photo taken with the camera goes up with the next comment, also
 * when the picker was turned while the camera app was open; the post's picture opens the combos
 * preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaPickTest {

    /** The phone's media store: two photos (the video table holds the same files). */
    public static class Gallery extends ContentProvider {
        /**
         * Static so gallery can set it before Robolectric creates the provider, and query reads it
         * on every call, so it must be set before the first query or the loop throws
         * NullPointerException; each later call to gallery replaces it.
         */
        public static String[] files;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as started; there is nothing to prepare because
            // every row is built from files at query time.
            return true;
        }

        /**
         * Ignores the uri, selection and order, so the images table and the video table both
         * answer with the same files, one row per file in array order.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Needs a non-null projection, since both the cursor columns and each row's length
            // come from it.
            MatrixCursor c = new MatrixCursor(projection);
            for (String file : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Fills each requested column: DATA gets the file path, MIME_TYPE gets
                    // image/jpeg, and any other column gets 1. For example, projection {_id,
                    // _data, mime_type} with files {a, b} gives rows {1, a, image/jpeg} and {1, b,
                    // image/jpeg}.
                    row[i] = projection[i].equals(MediaStore.MediaColumns.DATA) ? file
                            : projection[i].equals(MediaStore.MediaColumns.MIME_TYPE) ? "image/jpeg" : 1;
                }
                c.addRow(row);
            }
            return c;
        }

        /**
         * The provider is read-only: it reports no type, inserts nothing and changes no rows.
         */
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
    public void commentPhotoIsPickedUploadedAndPreviewed() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // Closes the dialogs shown at start so the following taps reach the screens
            // underneath; it walks a copy so that dismissing cannot change the list being
            // iterated.
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            run.tap("Women");
            run.idle(Duration.ofSeconds(2));
            ((RecyclerView) run.activity().findViewById(R.id.trend_recyclerView)).getChildAt(0).performClick();
            Activity trend = run.followUntil("TrendGoodsActivity");
            trend.findViewById(R.id.category_scroller_layout).scrollTo(0, 0);
            run.idle(Duration.ofSeconds(1));
            ((RecyclerView) trend.findViewById(R.id.trend_post_recyclerView)).getChildAt(0).performClick();
            Activity post = run.followUntil("PostDetailActivity");
            View page = post.getWindow().getDecorView();
            // Tapping like while signed out opens the login screen, and the email and password
            // steps sign in; the same post screen stays on top afterwards.
            page.findViewById(R.id.iv_post_like_bottom).performClick();
            Activity login = run.follow();
            ((TextView) login.findViewById(R.id.et_email)).setText("demo@example.com");
            login.findViewById(R.id.tv_continue).performClick();
            Activity email = run.follow();
            ((TextView) email.findViewById(R.id.et_password)).setText("demo1234");
            email.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(2));

            // Two solid-colour JPEGs are written and registered before the picker opens, which is
            // why the grid below holds exactly two cells.
            gallery(run, photo(run, "red.jpg", 0xFFCC3333), photo(run, "blue.jpg", 0xFF3333CC));
            page.findViewById(R.id.tv_post_comment_input).performClick();
            run.idle(Duration.ofSeconds(1));
            // The comment popup is read through reflection by its field name, so renaming
            // postCommentPopupWindow breaks this lookup.
            View popup = ((PopupWindow) ReflectionHelpers.getField(post, "postCommentPopupWindow")).getContentView();
            popup.findViewById(R.id.iv_comment_pick_image).performClick();
            Activity pick = run.follow();
            run.idle(Duration.ofSeconds(2));
            RecyclerView grid = pick.findViewById(com.pelsavia.app.services.R.id.recycler_list);
            assertEquals(2, grid.getAdapter().getItemCount());
            // Selects the second grid cell; selecting the first cell afterwards goes over the
            // limit of one picture per comment and only shows the toast.
            grid.getChildAt(1).findViewById(com.pelsavia.app.services.R.id.tv_select).performClick();
            run.idle(Duration.ofMillis(500));
            // A comment takes one picture: a second is refused.
            grid.getChildAt(0).findViewById(com.pelsavia.app.services.R.id.tv_select).performClick();
            assertEquals("You have reached the maximum", AccountSteps.toast());
            // The button's count follows the selection, so it reads "Continue (1)" after one pick.
            run.tap("Continue (1)");
            assertTrue(pick.isFinishing());
            // Robolectric does not deliver a finished activity's result by itself, so handBack
            // passes it to the post before Send is tapped.
            handBack(pick, post);
            ((EditText) popup.findViewById(R.id.et_post_comment_content)).setText("Same dress in blue");
            popup.findViewById(R.id.tv_comment_send).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.server.requests().contains("POST /buss-common/upload/fileInfo -> 0000"));

            // The sent comment now shows the uploaded image, and tapping it opens the single-photo
            // preview.
            page.findViewById(R.id.iv_comment_content_image).performClick();
            Activity single = run.follow();
            assertEquals("SinglePhotoPreviewActivity", single.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            // The preview shows the picture from the address the upload handed back.
            assertTrue(run.server.requests().contains("GET /upload/u1.jpg -> 200"));
            single.finish();

            // "Take a photo" in the picker: the phone's camera app (played here) saves a picture
            // where the picker asked, and it goes up with the next comment.
            cameraApp(run);
            page.findViewById(R.id.tv_post_comment_input).performClick();
            run.idle(Duration.ofSeconds(1));
            popup.findViewById(R.id.iv_comment_pick_image).performClick();
            pick = run.follow();
            run.idle(Duration.ofSeconds(1));
            run.tap("Take a photo");
            shoot(pick);
            assertTrue(pick.isFinishing());
            handBack(pick, post);
            ((EditText) popup.findViewById(R.id.et_post_comment_content)).setText("Taken just now");
            popup.findViewById(R.id.tv_comment_send).performClick();
            run.idle(Duration.ofSeconds(3));
            // Two uploads so far: one for the gallery pick and one for the camera photo.
            assertEquals(2, run.server.requests().stream().filter("POST /buss-common/upload/fileInfo -> 0000"::equals).count());

            // Turned (recreated by the system) while the camera app is open, the picker still
            // hands back the photo taken.
            page.findViewById(R.id.tv_post_comment_input).performClick();
            run.idle(Duration.ofSeconds(1));
            popup.findViewById(R.id.iv_comment_pick_image).performClick();
            pick = run.follow();
            run.idle(Duration.ofSeconds(1));
            run.tap("Take a photo");
            // Recreating replaces the picker instance while the capture request is still open, so
            // pick is read again and shoot and handBack act on the new instance.
            pick.recreate();
            run.idle(Duration.ofSeconds(1));
            pick = run.activity();
            shoot(pick);
            assertTrue(pick.isFinishing());
            handBack(pick, post);
            ((EditText) popup.findViewById(R.id.et_post_comment_content)).setText("Taken while turned");
            popup.findViewById(R.id.tv_comment_send).performClick();
            run.idle(Duration.ofSeconds(3));
            // The third upload shows the photo taken across the recreation was still handed back.
            assertEquals(3, run.server.requests().stream().filter("POST /buss-common/upload/fileInfo -> 0000"::equals).count());

            // The post's banner uses the id from ViewIds3; tapping its first page opens the combos
            // preview, whose counter reads 1/1.
            ConvenientBanner<?> banner = post.findViewById(ViewIds3.details_banner);
            banner.getViewPager().getChildAt(0).performClick();
            Activity combos = run.followUntil("PhotoPreviewCombosActivity");
            assertTrue(run.texts().toString(), run.texts().contains("1/1"));
            combos.findViewById(com.pelsavia.app.services.R.id.iv_photo_close).performClick();
            assertTrue(combos.isFinishing());
        }
    }

    /** The phone has a camera app, and the app may use the camera. */
    public static void cameraApp(AppRun run) {
        // A ResolveInfo registered for ACTION_IMAGE_CAPTURE lets the app resolve a camera
        // activity; the camera feature and the CAMERA grant make the picker offer and start it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "com.example.camera";
        shadowOf(run.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(run.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The camera app this screen started saves a grey picture where the screen asked, and answers OK. */
    public static void shoot(Activity screen) throws Exception {
        // Takes the most recent start-for-result intent, so it must follow the tap that starts the
        // capture, and writes a 48x64 grey JPEG at the EXTRA_OUTPUT uri the screen supplied.
        Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
        try (OutputStream out = screen.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap bitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF808080);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent because the picture already sits at the output uri.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /** Android hands the picker's result back to the post, copied as it crosses to it. */
    public static void handBack(Activity pick, Activity post) throws Exception {
        // Writing the result intent to a parcel and reading it back from position 0 gives the post
        // a separate copy instead of the picker's own object.
        Parcel parcel = Parcel.obtain();
        shadowOf(pick).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The picker's launch intent is passed as the request being answered, together with the
        // picker's result code.
        shadowOf(post).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        // Runs the work the post queued while handling the result, so the chosen picture is in
        // place before the next step.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The phone's pictures and videos hold these files, and the app may read them. */
    public static void gallery(AppRun run, String... files) {
        // Sets the files before the provider is registered and grants storage read and write, so
        // the picker can query the media store.
        Gallery.files = files;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes a 40x40 JPEG of one colour into the app's files directory and returns its absolute
     * path, which Gallery returns as the DATA column.
     */
    public static String photo(AppRun run, String name, int color) throws Exception {
        File file = new File(run.app.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
