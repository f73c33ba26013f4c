package com.pelsavia.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.category.ProductDetailsTest;
import com.pelsavia.app.services.manager.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 62 from the app's start: the frying pan's description offers its manual; tapping it opens
 * the PDF viewer on the document the stand-in serves. A document that is not there leaves the
 * viewer with an error toast, and the text viewer closes when it has no text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentsTest {

    @Test
    public void productManualOpensInThePdfViewer() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Non-Stick Frying Pan");
            View page = run.activity().findViewById(R.id.scroll_layout);
            for (int i = 0; i < 16 && !run.texts().contains("Use and care guide"); i++) {
                page.scrollBy(0, 400);
                run.idle(Duration.ofMillis(300));
            }
            run.tap("Use and care guide");
            Activity pdf = run.follow();
            assertEquals("PDFViewerActivity", pdf.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Use and care guide"));
            // The viewer fetched the stand-in's PDF (Robolectric has no PDF renderer to draw it).
            assertTrue(run.server.requests().contains("GET /manual/1008.pdf -> 200"));

            // A document the stand-in does not have: the viewer stays with an error toast.
            ActivityManager.pdfReview("Missing", run.server.baseUrl() + "manual/1001.pdf");
            assertEquals("PDFViewerActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("GET /manual/1001.pdf -> 404"));
            assertEquals("error", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.pelsavia.app.base.R.id.tv_title)).getText().toString());
            // The text viewer shows its text, and closes at once without any.
            ActivityManager.textReview("Hello from the shop");
            Activity text = run.follow();
            assertEquals("Hello from the shop", ((TextView) text.findViewById(com.pelsavia.app.services.R.id.tv_content)).getText().toString());
            ActivityManager.textReview("");
            assertTrue(run.follow().isFinishing());
        }
    }
}
