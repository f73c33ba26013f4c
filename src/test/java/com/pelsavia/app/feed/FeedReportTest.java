package com.pelsavia.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.manager.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The video feed and its report screen, reached by their routes through ActivityManager's
 * openers (no screen calls them). A guest is sent to sign in first; nothing is sent without a
 * reason; a report is taken (the dialog thanks) once per video and user, a second one is refused
 * with the reason.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedReportTest {

    @Test
    public void reportAVideoOnce() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            ActivityManager.feed();
            Activity feed = run.follow();
            assertEquals("HomeFeedV3Activity", feed.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().contains("One oversized tee styled for work, gym and weekend."));
            View report = feed.findViewById(R.id.reportButton);

            // A guest's report goes to sign in; back on the feed, the report opens.
            report.performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Report");
            Activity login = run.follow();
            assertEquals("LoginActivity", login.getClass().getSimpleName());
            ((TextView) login.findViewById(R.id.et_email)).setText("demo@example.com");
            login.findViewById(R.id.tv_continue).performClick();
            Activity email = run.follow();
            ((TextView) email.findViewById(R.id.et_password)).setText("demo1234");
            email.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            report.performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Report");
            assertEquals("FeedReportActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Spam or misleading") && shown.contains("Hate speech"));

            // Without a reason no report is sent (other calls may still come in meanwhile).
            run.tap("Submit");
            assertTrue(run.server.requests().stream().noneMatch(r -> r.contains("videoReport")));

            run.tap("Spam or misleading");
            run.tap("Submit");
            assertTrue(run.texts().toString(), run.texts().contains("Thanks, we will review this video"));
            ShadowDialog.getLatestDialog().dismiss();
            run.tap("Submit");
            assertTrue(run.texts().toString(), run.texts().contains("You have already reported this video"));
        }
    }
}
