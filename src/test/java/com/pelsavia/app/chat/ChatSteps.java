package com.pelsavia.app.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Steps the messages and chat tests share: past the new-user pop-up, signing in from a screen's
 * login button, and opening an app link as a person taps one.
 */
final class ChatSteps {

    private ChatSteps() {
    }

    static void closePopup(AppRun run) throws InterruptedException {
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        run.idle(Duration.ofSeconds(1));
    }

    /** On the sign-in screen (already opened): the demo account's e-mail and password. */
    static void signIn(AppRun run, Activity login) throws Exception {
        ((TextView) login.findViewById(R.id.et_email)).setText("demo@example.com");
        login.findViewById(R.id.tv_continue).performClick();
        Activity email = run.follow();
        ((TextView) email.findViewById(R.id.et_password)).setText("demo1234");
        email.findViewById(R.id.tv_continue).performClick();
        run.idle(Duration.ofSeconds(2));
    }

    /** Opens an app link (pelsavia://approuter/...) and follows it through the link screen. */
    static Activity link(AppRun run, String link) throws Exception {
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run.follow();
        Activity screen = run.follow();
        run.idle(Duration.ofSeconds(3));
        return screen;
    }
}
