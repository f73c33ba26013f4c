package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Job 45: from the Me tab to the profile; a blank nickname is not sent, a new one is saved and
 * shown; the gender is chosen; a photo picked from the gallery is uploaded to the shop's upload
 * and becomes the profile picture the screen loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditProfileTest {

    /** The phone's gallery, holding one photo. */
    public static class Gallery extends ContentProvider {
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{photo});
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
    public void nameGenderAndPhoto() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            main.findViewById(R.id.rl_sign_container).performClick();
            Activity profile = run.follow();
            run.idle(Duration.ofSeconds(1));
            assertEquals("Demo", AccountSteps.text(profile, R.id.tv_profile_contactName));

            profile.findViewById(R.id.rl_profile_nameContainer).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            assertEquals("Change nickname", ((TextView) name.findViewById(R.id.tv_message_dialog_title)).getText().toString());
            ((TextView) name.findViewById(R.id.et_input_Name)).setText("  ");
            name.findViewById(R.id.confirm_button).performClick();
            assertTrue(name.isShowing());
            ((TextView) name.findViewById(R.id.et_input_Name)).setText("Dee");
            name.findViewById(R.id.confirm_button).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("Dee", AccountSteps.text(profile, R.id.tv_profile_contactName));

            profile.findViewById(R.id.rl_profile_genderContainer).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_gender_female).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("2", App.getInstance().getUser_2().getGender());

            File photo = new File(run.app.getFilesDir(), "me.jpg");
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Gallery.photo = photo.getAbsolutePath();
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            profile.findViewById(R.id.rl_profile_photoContainer).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Choose from library");
            Activity grid = run.follow();
            run.idle(Duration.ofSeconds(1));
            ViewGroup cells = (ViewGroup) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            cells.getChildAt(0).performClick();
            // Android hands the picker's result back to the profile.
            shadowOf(profile).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("POST /buss-common/upload/fileInfo -> 0000"));
            // The profile, read again, shows the uploaded picture.
            assertTrue(run.server.requests().contains("GET /upload/u1.jpg -> 200"));
        }
    }
}
