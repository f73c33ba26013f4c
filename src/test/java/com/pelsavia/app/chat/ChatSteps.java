package com.pelsavia.app.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelsavia.app.AppRun;

import java.time.Duration;

/**
 * Steps the messages and chat tests share: opening an app link as a person taps one.
 */
final class ChatSteps {

    private ChatSteps() {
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
