/*
 * Both tests get the verification dialog from verifyDialog, which signs in a newly registered
 * address and opens the Me tab again so that the dialog shows. Submitting the address makes the
 * fake server mail a code, which the test reads back with lastMessage. The code is never submitted
 * with a button: setting the field's text and then idling is enough for the dialog to check it. A
 * wrong code clears the field and leaves the dialog open, and the right one closes it.
 */
package com.pelsavia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.widget.dialog.VerifyUserInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A newly registered e-mail is not verified yet, so the Me tab asks to verify it
 * (VerifyUserInfoDialog); the e-mailed code verifies it, a wrong one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VerifyEmailTest {

    @Test
    public void theMeTabAsksToVerifyANewEmail() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The dialog shows the address that was just signed in.
            Dialog dialog = verifyDialog(run);
            assertEquals("new.shopper@example.com", ((TextView) dialog.findViewById(R.id.tv_email)).getText().toString());

            // This sends the code to the address shown in the dialog.
            dialog.findViewById(R.id.rt_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            String mail = run.server.lastMessage("new.shopper@example.com");
            assertTrue(mail.startsWith("Your Pelsavia verification code is"));
            TextView code = dialog.findViewById(R.id.se_code);
            code.setText("000000");
            run.idle(Duration.ofSeconds(2));
            assertEquals("The code is incorrect or has expired", AccountSteps.toast());
            assertTrue(dialog.isShowing());
            // A refused code empties the field, so the next code is typed from empty.
            assertEquals("", code.getText().toString());

            // Deleting every non-digit keeps only the digits in the mail, so this step relies on
            // the code being the only number in the message.
            code.setText(mail.replaceAll("\\D+", ""));
            run.idle(Duration.ofSeconds(2));
            assertEquals("Email verification successful", AccountSteps.toast());
            // The dialog closes only after the code is accepted.
            assertFalse(dialog.isShowing());
        }
    }

    /** Back from the code page while its countdown runs, a corrected address gets its own code. */
    @Test
    public void aCorrectedEmailGetsItsOwnCode() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The first submit at 329 mails a code to the first address, which starts the
            // countdown on the code page.
            Dialog dialog = verifyDialog(run);
            dialog.findViewById(R.id.rt_submit).performClick();
            run.idle(Duration.ofSeconds(2));
            ((ViewFlipper) dialog.findViewById(R.id.view_flipper_container)).getChildAt(1).findViewById(R.id.iv_close).performClick();
            dialog.findViewById(R.id.iv_edit).performClick();
            ((TextView) dialog.findViewById(R.id.et_email)).setText("shopper.new@example.com");
            dialog.findViewById(R.id.rt_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            String mail = run.server.lastMessage("shopper.new@example.com");
            // The message prints "null" when nothing was mailed to the corrected address, which
            // shows that the new address did not get its own code.
            assertTrue(String.valueOf(mail), mail != null && mail.startsWith("Your Pelsavia verification code is"));
            ((TextView) dialog.findViewById(R.id.se_code)).setText(mail.replaceAll("\\D+", ""));
            run.idle(Duration.ofSeconds(2));
            assertEquals("Email verification successful", AccountSteps.toast());
        }
    }

    /** Signs a new e-mail in and shows the Me tab again, which asks to verify it. */
    private static Dialog verifyDialog(AppRun run) throws Exception {
        // A fresh address is used, so the account is not verified yet.
        AccountSteps.toMe(run);
        AccountSteps.signInByEmail(run, run.follow(), "new.shopper@example.com", "secret99");
        // The Me tab shown again (a link to the main page opens it anew).
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/mine"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The link starts two activities in turn, and each follow moves on to the next one before
        // the Me tab is idled.
        run.follow();
        run.follow();
        run.idle(Duration.ofSeconds(2));
        // This stays null when no verify dialog is showing, and the callers then fail on their
        // first use of it.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Dialogs shown earlier stay in the shadow's list, so the loop keeps the last
            // VerifyUserInfoDialog that is still showing.
            if (shown instanceof VerifyUserInfoDialog && shown.isShowing()) {
                dialog = shown;
            }
        }
        return dialog;
    }
}
