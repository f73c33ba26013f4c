package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.login.AccountSteps;

import java.time.Duration;

/**
 * Steps the messages and chat tests share: opening an app link as a person taps one; signing in
 * from the message centre's tab; a guest's chat from a goods page.
 */
public final class ChatSteps {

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

    /** A guest taps the goods page's chat, signs in, taps it again: the room it opens. */
    public static Activity roomFromGoods(AppRun run, Activity detail) throws Exception {
        detail.findViewById(R.id.iv_chat_icon).performClick();
        run.idle(Duration.ofSeconds(2));
        AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
        detail.findViewById(R.id.iv_chat_icon).performClick();
        run.idle(Duration.ofSeconds(2));
        run.follow();
        Activity room = run.follow();
        run.idle(Duration.ofSeconds(4));
        return room;
    }

    /** The fifth tab asks a guest to sign in; signed in, the centre by its link. */
    static AppRun signedIn() throws Exception {
        AppRun run = AppRun.toMain();
        run.closeDialog();
        // The fifth tab ("New" until the tab icons come, then "Messages").
        run.activity().findViewById(R.id.rb_main_new_in).performClick();
        run.idle(Duration.ofSeconds(1));
        assertTrue(run.texts().toString(), run.texts().contains("Sign in to see your messages"));
        run.tap("Login");
        AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
        // Signed in, the app goes back to its main page.
        assertEquals("MainActivity", run.follow().getClass().getSimpleName());
        link(run, "pelsavia://approuter/chat");
        return run;
    }
}
