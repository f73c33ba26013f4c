/*
 * Drives the app's search screens under Robolectric, each test starting from MainActivity with one
 * AppRun closed by try-with-resources. openSearch and search move from the home bar to
 * SearchActivity and then SearchGoodsActivity, asserting each step's activity by simple name
 * before idling for the page to load. cards splits the results adapter's data at the first item of
 * type 6 and keeps the type-3 items on the chosen side, and goods turns those into names that
 * tests sort before comparing. speak holds the voice dialog's record button for a second, and the
 * voice test primes run.server.hearNext before the spoken search that should succeed.
 */
package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.StandInCamera;
import com.pelsavia.app.StandInMicrophone;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.services.manager.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Search entry and voice, results with sort and filter, campaign search, photo search, similar goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    /** Closes the main page's pop-up (if any) as a person does, and opens search from the search bar. */
    private static void openSearch(AppRun run) throws Exception {
        // A pop-up may cover the home page at start; it is closed with back only when one is
        // showing, so the search bar can then be tapped.
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            popup.onBackPressed();
        }
        run.activity().findViewById(R.id.tv_01).performClick();
        // Asserting the activity at once makes a wrong navigation fail at the step that caused it,
        // not at a later lookup.
        assertEquals("SearchActivity", run.follow().getClass().getSimpleName());
        run.idle(Duration.ofSeconds(2));
    }

    /** Types a word into the search field and taps the search icon; the results page opens. */
    private static void search(AppRun run, String word) throws Exception {
        ((EditText) run.activity().findViewById(R.id.et_search_text)).setText(word);
        // Gives the page a second to handle the typed word before the search icon is tapped.
        run.idle(Duration.ofSeconds(1));
        run.activity().findViewById(R.id.iv_search).performClick();
        assertEquals("SearchGoodsActivity", run.follow().getClass().getSimpleName());
        run.idle(Duration.ofSeconds(3));
    }

    /** The goods the list shows before its first section title (the hits), or after it (recommendations). */
    private static List<String> goods(RecyclerView list, boolean hits) {
        List<String> names = new ArrayList<>();
        for (GoodsListOutput g : cards(list, hits)) {
            names.add(g.getGoodsName());
        }
        return names;
    }

    private static List<GoodsListOutput> cards(RecyclerView list, boolean hits) {
        List<GoodsListOutput> cards = new ArrayList<>();
        // inHits starts true, so every type-3 item before the first type-6 item is a hit and every
        // type-3 item after it is not; with hits false and no type-6 item the result is empty.
        boolean inHits = true;
        // Reads the adapter's data, not its views, so cards scrolled off the screen still count.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            com.pelsavia.app.api.item.HomeCategoryItem<?> item = (com.pelsavia.app.api.item.HomeCategoryItem<?>) o;
            if (item.getItemType() == 6) {
                inHits = false;
            } else if (item.getItemType() == 3 && inHits == hits) {
                cards.add((GoodsListOutput) item.getData());
            }
        }
        return cards;
    }

    private static RecyclerView results(AppRun run) {
        return run.activity().findViewById(R.id.search_refreshRecyclerView);
    }

    /** Holds the record button of the voice dialog for a second and lets go. */
    private static void speak(AppRun run, Dialog voice) throws Exception {
        View trigger = ((ViewGroup) voice.findViewById(R.id.fl_press_btn)).getChildAt(0);
        // Both events share t as their down time and the up event is stamped t+1000, so the press
        // spans one second, matching the idle between them.
        long t = SystemClock.uptimeMillis();
        trigger.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        run.idle(Duration.ofSeconds(1));
        // The title must read Listening… while the button is held, so a missed down event fails
        // here before the release.
        assertEquals("Listening…", title(voice));
        trigger.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        run.idle(Duration.ofSeconds(2));
    }

    private static String title(Dialog voice) {
        return ((TextView) voice.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The search page's words, suggestions while typing, and a spoken search. */
    @Test
    public void searchEntryAndVoice() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The record permission and StandInMicrophone are set before any search page opens, so
            // both are in place when the voice dialog is used.
            shadowOf(run.app).grantPermissions("android.permission.RECORD_AUDIO");
            StandInMicrophone.install();
            openSearch(run);
            assertTrue(run.texts().toString(), run.texts().contains("cushion cover"));

            ((EditText) run.activity().findViewById(R.id.et_search_text)).setText("earb");
            run.idle(Duration.ofSeconds(2));
            RecyclerView suggestions = run.activity().findViewById(R.id.search_suggest_recycler_view);
            assertTrue(run.activity().findViewById(R.id.rl_suggest).isShown());
            List<String> words = new ArrayList<>();
            for (Object o : ((BaseQuickAdapter<?, ?>) suggestions.getAdapter()).getData()) {
                words.add(((com.pelsavia.app.api.output.SuggestResultOutput) o).getWord());
            }
            // A non-empty check comes first because the loop below passes on an empty list.
            assertTrue(words.toString(), !words.isEmpty());
            for (String w : words) {
                assertTrue(words.toString(), w.contains("earb"));
            }
            ((EditText) run.activity().findViewById(R.id.et_search_text)).setText("");

            // With the field cleared, the microphone icon opens the voice dialog, read back as the
            // latest dialog.
            run.activity().findViewById(R.id.iv_audio_record).performClick();
            run.idle(Duration.ofSeconds(1));
            Dialog voice = ShadowDialog.getLatestDialog();
            assertTrue(voice.isShowing());
            assertEquals("Hold to talk", title(voice));
            // Nothing heard: the dialog asks again.
            speak(run, voice);
            assertEquals("Didn't catch that", title(voice));
            // Primes the server with a word for the next recording, so this second hold searches
            // and opens the results page.
            run.server.hearNext("earbuds");
            speak(run, voice);
            assertEquals("SearchGoodsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            assertTrue(goods(results(run), true).contains("Bluetooth Sport Earbuds"));
            // The results page's name field must show the spoken word.
            assertEquals("earbuds", ((TextView) run.activity().findViewById(R.id.et_search_name)).getText().toString());
        }
    }

    /** Search results: a word's hits, sorting by price, narrowing by category, nothing found. */
    @Test
    public void resultsSortFilterAndNothingFound() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            openSearch(run);
            search(run, "dress");
            List<String> hits = goods(results(run), true);
            // Sorted so the comparison ignores the order the list shows the hits in.
            hits.sort(null);
            assertEquals(List.of("Floral Wrap Summer Dress", "Linen Midi Sundress", "Satin Slip Evening Dress",
                    "Sequin Party Dress"), hits);
            // Fewer than ten hits: recommendations follow them.
            assertTrue(goods(results(run), false).size() > 0);

            run.tap("Price");
            run.idle(Duration.ofSeconds(2));
            List<GoodsListOutput> byPrice = cards(results(run), true);
            // Four cards, as before sorting, so the price order is checked over the same hits;
            // compareTo allows equal neighbours.
            assertEquals(4, byPrice.size());
            for (int i = 1; i < byPrice.size(); i++) {
                assertTrue(byPrice.get(i - 1).getPrice().compareTo(byPrice.get(i).getPrice()) <= 0);
            }

            // The category tap narrows the same word's four hits to two.
            run.tap("Party Dresses");
            run.idle(Duration.ofSeconds(2));
            List<String> party = goods(results(run), true);
            party.sort(null);
            assertEquals(List.of("Satin Slip Evening Dress", "Sequin Party Dress"), party);

            // Nothing found: the word is shown with recommendations below it.
            run.activity().findViewById(R.id.et_search_name).performClick();
            // The results page's name field leads back to SearchActivity for a word that matches
            // nothing.
            assertEquals("SearchActivity", run.follow().getClass().getSimpleName());
            search(run, "qwxz");
            // No hits, yet the recommendation side is not empty and the header names the word.
            assertEquals(List.of(), goods(results(run), true));
            assertTrue(goods(results(run), false).size() > 0);
            assertTrue(run.texts().toString(), run.texts().contains("Results for qwxz"));
        }
    }

    /** Searching inside a campaign finds the campaign's goods only. */
    @Test
    public void searchInsideACampaign() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // The campaign's link, as a banner or a message opens it.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/newStock?type=47&value=502"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The link may pass through other activities first; following goes on until
            // NewStockActivity is in front.
            while (!run.follow().getClass().getSimpleName().equals("NewStockActivity")) {
                run.idle(Duration.ofMillis(200));
            }
            run.idle(Duration.ofSeconds(2));
            run.activity().findViewById(R.id.iv_new_search).performClick();
            assertEquals("NewStockSearchActivity", run.follow().getClass().getSimpleName());
            EditText field = run.activity().findViewById(R.id.et_search_text);
            field.setText("dress");
            // The keyboard's search action submits here, and the results keep only the campaign's
            // two dresses, where the plain dress search finds four.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("SearchGoodsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            List<String> hits = goods(results(run), true);
            hits.sort(null);
            assertEquals(List.of("Floral Wrap Summer Dress", "Linen Midi Sundress"), hits);
        }
    }

    /** A photo taken in the app's camera finds goods of the photo's colour first. */
    @Test
    @Config(shadows = {StandInCamera.Provider.class, StandInCamera.Capture.class},
            instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"})
    public void searchByPhoto() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // Camera and storage permissions are granted up front; the test's Config supplies the
            // camera shadows and instruments the CameraX packages they replace.
            shadowOf(run.app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.onBackPressed();
            }
            run.activity().findViewById(R.id.iv_photo).performClick();
            assertEquals("CustomCameraActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            // The colour is set before the capture tap so the captured picture carries it.
            StandInCamera.color = 0x283593;
            run.activity().findViewById(R.id.iv_capture_button).performClick();
            assertEquals("IdentifyActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(6));
            RecyclerView sheet = run.top().findViewById(R.id.goods_recycler_view);
            List<String> found = new ArrayList<>();
            // Only items holding GoodsListOutput are kept, so found.get(0) is the first goods card
            // whatever else the sheet shows.
            for (Object o : ((BaseQuickAdapter<?, ?>) sheet.getAdapter()).getData()) {
                Object data = ((com.pelsavia.app.api.item.HomeCategoryItem<?>) o).getData();
                if (data instanceof GoodsListOutput) {
                    found.add(((GoodsListOutput) data).getGoodsName());
                }
            }
            assertEquals("Satin Slip Evening Dress", found.get(0));
        }
    }

    /** "Find similar" on a product page lists goods of its kind. */
    @Test
    public void findSimilarGoods() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            openSearch(run);
            search(run, "linen");
            // Tapping a hit's name opens its product page.
            run.tap("Linen Midi Sundress");
            assertEquals("ProductDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            run.tap("Find similar");
            assertEquals("GDFindSimilarGoodsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            List<String> texts = run.texts();
            assertTrue(texts.toString(), texts.contains("Floral Wrap Summer Dress"));
            // The similar list must hold another dress but not the goods it was opened from.
            assertTrue(texts.toString(), !texts.contains("Linen Midi Sundress"));
        }
    }
}
