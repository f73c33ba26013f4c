package com.pelsavia.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.category.ProductDetailsTest;
import com.pelsavia.app.chat.ChatSteps;
import com.pelsavia.app.services.manager.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

/**
 * From the app's start: the frying pan's description offers its manual; tapping it opens
 * the PDF viewer on the document the stand-in serves. A document that is not there leaves the
 * viewer with an error toast. In the product's chat, a message quoted in a reply opens in the text
 * viewer, which closes when it has no text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentsTest {

    @Test
    public void productManualOpensInThePdfViewer() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Non-Stick Frying Pan");
            Activity detail = run.activity();
            View page = detail.findViewById(R.id.scroll_layout);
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
            Activity missing = run.follow();
            assertEquals("PDFViewerActivity", missing.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("GET /manual/1001.pdf -> 404"));
            assertEquals("error", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.pelsavia.app.base.R.id.tv_title)).getText().toString());
            // In the product's chat, a message quoted in a reply opens in the text viewer.
            missing.finish();
            pdf.finish();
            Activity room = ChatSteps.roomFromGoods(run, detail);
            RecyclerView rows = room.findViewById(R.id.room_recycler_view);
            send(run, room, "Where is my parcel?");
            rows.getChildAt(rows.getChildCount() - 1).performLongClick();
            ArrayList<View> reply = new ArrayList<>();
            ((PopupWindow) ReflectionHelpers.getField(ReflectionHelpers.getField(room, "popup"), "popupWindow")).getContentView()
                    .findViewsWithText(reply, "Reply", View.FIND_VIEWS_WITH_TEXT);
            reply.get(0).performClick();
            send(run, room, "Still waiting");
            rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.reply_content_view).performClick();
            Activity text = run.follow();
            assertEquals("Where is my parcel?", ((TextView) text.findViewById(com.pelsavia.app.services.R.id.tv_content)).getText().toString());
            // The text viewer closes at once without any text.
            ActivityManager.textReview("");
            assertTrue(run.follow().isFinishing());
        }
    }

    private static void send(AppRun run, Activity room, String message) throws InterruptedException {
        ((TextView) room.findViewById(R.id.et_input_text)).setText(message);
        run.idle(Duration.ofMillis(500));
        room.findViewById(R.id.tv_send).performClick();
        run.idle(Duration.ofSeconds(3));
    }
}
