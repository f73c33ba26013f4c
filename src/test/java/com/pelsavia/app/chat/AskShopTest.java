package com.pelsavia.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.StandInMicrophone;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.web.MediaPickTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The AI shopping assistant: opened by the home page's bubble, it greets with topics from
 * the catalogue; a question is answered over the SSE stream with the goods whose names or
 * categories match its words (text and cards), more of them come in the "View more" sheet, a blank
 * question is not sent, one nothing matches is told so, a spoken question is heard (speech to
 * text) and asked, and the conversation is kept (WCDB) for the next visit, its earlier pages coming
 * back on pulling down. Opened from the search results' bubble, it asks the searched words; two of
 * the answer's goods are compared (at most two picked) in a table (Markwon's table entry), and a
 * picture from the album is uploaded and asked about, and the answer liked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AskShopTest {

    /** All the texts of the conversation, from its top. */
    private static List<String> conversation(AppRun run, Activity ask) throws InterruptedException {
        RecyclerView list = ask.findViewById(R.id.ask_recycler_view);
        List<String> all = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            run.idle(Duration.ofMillis(100));
            for (String t : AppRun.texts(ask.getWindow().getDecorView())) {
                if (!all.contains(t)) {
                    all.add(t);
                }
            }
        }
        return all;
    }

    private static void ask(AppRun run, Activity ask, String question) throws InterruptedException {
        ((TextView) ask.findViewById(R.id.et_input_text)).setText(question);
        ask.findViewById(R.id.iv_send).performClick();
        run.idle(Duration.ofSeconds(5));
    }

    /** Holds the talk button as long as a person says a few words, then lets go. */
    private static void speak(AppRun run, Activity ask) throws InterruptedException {
        View talk = ask.findViewById(R.id.rl_long_click_view);
        long t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        run.idle(Duration.ofSeconds(1));
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        run.idle(Duration.ofSeconds(5));
    }

    /** Drags the conversation down from its top, as to see older messages. */
    private static void pullDown(AppRun run, Activity ask) throws InterruptedException {
        ((RecyclerView) ask.findViewById(R.id.ask_recycler_view)).scrollToPosition(0);
        run.idle(Duration.ofMillis(300));
        View refresh = ask.findViewById(R.id.smart_refresh_layout);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 180, 60, 0));
        for (int y = 80; y <= 1000; y += 20) {
            t += 8;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 180, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 8, MotionEvent.ACTION_UP, 180, 1000, 0));
        run.idle(Duration.ofSeconds(3));
    }

    /** The shown views of this id under this one, in order. */
    private static List<View> shown(View root, int id) {
        List<View> found = new ArrayList<>();
        List<View> views = new ArrayList<>(List.of(root));
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view.getId() == id && view.isShown()) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }

    /** Taps the pick mark of the compare sheet's row at this place. */
    private static void pick(AppRun run, View sheet, int row) throws InterruptedException {
        shown(sheet, R.id.view_click).get(row).performClick();
        run.idle(Duration.ofMillis(300));
    }

    @Test
    public void answersFromTheCatalogue() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.closeDialog();
            // The home page's assistant bubble.
            run.activity().findViewById(R.id.float_ask_shop_view).performClick();
            Activity ask = run.follow();
            run.idle(Duration.ofSeconds(3));
            assertEquals("AskShopActivity", ask.getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().contains("Show me dresses"));

            // Blank: not sent.
            ask(run, ask, "   ");
            assertEquals(0, run.server.requests().stream().filter(r -> r.contains("sse/chat")).count());

            ask(run, ask, "Do you have summer dresses?");
            List<String> seen = conversation(run, ask);
            assertTrue(seen.toString(), seen.contains("Do you have summer dresses?"));
            assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("I found 4 items for \"summer dresses\"")));
            assertTrue(seen.toString(), seen.containsAll(List.of("Floral Wrap Summer Dress", "Linen Midi Sundress", "Sequin Party Dress")));

            // More of the answer's goods, in a sheet.
            run.tap("View more");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Sequin Party Dress"));
            assertTrue(run.server.requests().contains("POST /rec-prompt/ask-shop/common/recallItems -> 200"));
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            run.idle(Duration.ofSeconds(1));

            ask(run, ask, "Do you sell bicycles?");
            seen = conversation(run, ask);
            assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("I could not find anything for \"Do you sell bicycles?\"")));

            // Spoken: nothing heard asks nothing; words heard are asked and answered.
            shadowOf(run.app).grantPermissions("android.permission.RECORD_AUDIO");
            StandInMicrophone.install();
            ask.findViewById(R.id.iv_input_mode).performClick();
            speak(run, ask);
            assertEquals(2, run.server.requests().stream().filter(r -> r.contains("sse/chat")).count());
            run.server.hearNext("linen sundress");
            speak(run, ask);
            seen = conversation(run, ask);
            assertTrue(seen.toString(), seen.contains("linen sundress"));
            assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("I found 1 item for \"linen sundress\"")));
            assertTrue(run.server.requests().contains("POST /rec-prompt/ask-shop/common/speechToText -> 200"));

            // Two more questions: more than a page (10) of messages is kept.
            ask(run, ask, "Any sequin party dress?");
            ask(run, ask, "Any satin evening dress?");
            int shown = ((RecyclerView) ask.findViewById(R.id.ask_recycler_view)).getAdapter().getItemCount();

            // Opened again: the newest page comes back from the device's store, and pulling down
            // brings back the earlier messages above it, each once.
            ask.finish();
            Activity again = ChatSteps.link(run, "pelsavia://approuter/askShop");
            seen = conversation(run, again);
            assertTrue(seen.toString(), seen.containsAll(List.of("Any sequin party dress?", "linen sundress")));
            assertFalse(seen.toString(), seen.contains("Do you have summer dresses?"));
            pullDown(run, again);
            seen = conversation(run, again);
            assertTrue(seen.toString(), seen.containsAll(List.of("Do you have summer dresses?", "Do you sell bicycles?", "Floral Wrap Summer Dress")));
            // As many rows as on the first visit (its greeting there, the history's end mark here).
            assertEquals(shown, ((RecyclerView) again.findViewById(R.id.ask_recycler_view)).getAdapter().getItemCount());
        }
    }

    /** A hold-to-talk the phone cancels (a call comes in, say) asks nothing. */
    @Test
    public void cancelledHoldToTalkAsksNothing() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity ask = ChatSteps.link(run, "pelsavia://approuter/askShop");
            shadowOf(run.app).grantPermissions("android.permission.RECORD_AUDIO");
            StandInMicrophone.install();
            run.server.hearNext("linen sundress");
            ask.findViewById(R.id.iv_input_mode).performClick();
            View talk = ask.findViewById(R.id.rl_long_click_view);
            long t = SystemClock.uptimeMillis();
            talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            run.idle(Duration.ofSeconds(1));
            talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_CANCEL, 10, 10, 0));
            // Past the recording's 30-second limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            run.idle(Duration.ofSeconds(5));
            assertEquals(0, run.server.requests().stream().filter(r -> r.contains("sse/chat")).count());
        }
    }

    @Test
    public void comparesAndAsksAboutAPicture() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.closeDialog();
            // From the search results' assistant bubble: the searched words are asked.
            run.activity().findViewById(R.id.tv_01).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(2));
            ((TextView) run.activity().findViewById(R.id.et_search_text)).setText("summer dresses");
            run.activity().findViewById(R.id.iv_search).performClick();
            run.follow();
            run.idle(Duration.ofSeconds(3));
            run.activity().findViewById(R.id.float_ask_shop_view).performClick();
            Activity ask = run.follow();
            run.idle(Duration.ofSeconds(5));
            assertTrue(conversation(run, ask).stream().anyMatch(t -> t.startsWith("I found 4 items for \"summer dresses\"")));

            // Two of the answer's goods compared: one picked and dropped again, a third refused.
            run.tap("Compare prices");
            run.idle(Duration.ofSeconds(2));
            View sheet = run.top();
            View send = sheet.findViewById(R.id.tv_send);
            assertFalse(send.isEnabled());
            pick(run, sheet, 0);
            pick(run, sheet, 0);
            pick(run, sheet, 0);
            assertFalse(send.isEnabled());
            pick(run, sheet, 1);
            pick(run, sheet, 2);
            assertEquals("Selection limit reached", AccountSteps.toast());
            assertTrue(send.isEnabled());
            send.performClick();
            run.idle(Duration.ofSeconds(5));
            List<String> seen = conversation(run, ask);
            assertTrue(seen.toString(), seen.contains("Can you compare these products?"));
            assertTrue(seen.toString(), seen.contains("Floral Wrap Summer Dress costs the least, Floral Wrap Summer Dress is rated best and Floral Wrap Summer Dress sells the most."));

            // A picture from the album, uploaded and asked about with words; the answer liked.
            MediaPickTest.gallery(run, MediaPickTest.photo(run, "dress.jpg", 0xFFCC3366));
            ask.findViewById(R.id.iv_more).performClick();
            ask.findViewById(R.id.rl_photo).performClick();
            Activity album = run.follow();
            run.idle(Duration.ofSeconds(2));
            ((ViewGroup) shown(album.getWindow().getDecorView(), View.NO_ID).stream()
                    .filter(v -> v instanceof RecyclerView).findFirst().get()).getChildAt(0).performClick();
            MediaPickTest.handBack(album, ask);
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("POST /rec-prompt/ask-shop/common/fileUpload -> 200"));
            ask(run, ask, "Something linen like this?");
            seen = conversation(run, ask);
            assertTrue(seen.toString(), seen.contains("Something linen like this?"));
            assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("I found 1 item for \"linen\"")));
            shown(ask.getWindow().getDecorView(), R.id.iv_card_like).get(0).performClick();
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.server.requests().contains("POST /rec-prompt/ask-shop/common/opt -> 200"));
            assertEquals("Feedback submitted", AccountSteps.toast());
        }
    }
}
