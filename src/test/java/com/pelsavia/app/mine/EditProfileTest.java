package com.pelsavia.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.base.App;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.web.MediaPickTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * From the Me tab to the profile; a blank nickname is not sent, a new one is saved and
 * shown; the gender is chosen; a photo picked from the gallery is uploaded to the shop's upload
 * and becomes the profile picture the screen loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditProfileTest {

    @Test
    public void nameGenderAndPhoto() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity main = AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            main.findViewById(R.id.rl_sign_container).performClick();
            Activity profile = run.follow();
            run.idle(Duration.ofSeconds(1));
            // The profile starts with the nickname that the demo account has on the server.
            assertEquals("Demo", AccountSteps.text(profile, R.id.tv_profile_contactName));

            profile.findViewById(R.id.rl_profile_nameContainer).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            assertEquals("Change nickname", ((TextView) name.findViewById(R.id.tv_message_dialog_title)).getText().toString());
            ((TextView) name.findViewById(R.id.et_input_Name)).setText("  ");
            name.findViewById(R.id.confirm_button).performClick();
            // A nickname of spaces counts as blank, so the dialog stays open and nothing is sent.
            assertTrue(name.isShowing());
            ((TextView) name.findViewById(R.id.et_input_Name)).setText("Dee");
            name.findViewById(R.id.confirm_button).performClick();
            run.idle(Duration.ofSeconds(2));
            // The saved nickname replaces the old one on the profile screen.
            assertEquals("Dee", AccountSteps.text(profile, R.id.tv_profile_contactName));

            profile.findViewById(R.id.rl_profile_genderContainer).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_gender_female).performClick();
            run.idle(Duration.ofSeconds(1));
            // The stored gender is the string "2" after choosing female.
            assertEquals("2", App.getInstance().getUser_2().getGender());

            MediaPickTest.Gallery.files = new String[]{MediaPickTest.photo(run, "me.jpg", 0xFF3366CC)};
            // Gallery.files is filled before the provider is registered under
            // MediaStore.AUTHORITY, so the picker's media queries reach this provider.
            Robolectric.setupContentProvider(MediaPickTest.Gallery.class, MediaStore.AUTHORITY);
            profile.findViewById(R.id.rl_profile_photoContainer).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Choose from library");
            Activity grid = run.follow();
            run.idle(Duration.ofSeconds(1));
            // The grid's cells are the second child of the first view inside the content frame,
            // and cell 0 is the only photo offered.
            ViewGroup cells = (ViewGroup) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            cells.getChildAt(0).performClick();
            // Android hands the picker's result back to the profile.
            shadowOf(profile).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
            run.idle(Duration.ofSeconds(2));
            // The upload succeeds with result code 0000.
            assertTrue(run.server.requests().contains("POST /buss-common/upload/fileInfo -> 0000"));
            // The profile, read again, shows the uploaded picture.
            assertTrue(run.server.requests().contains("GET /upload/u1.jpg -> 200"));
        }
    }
}
