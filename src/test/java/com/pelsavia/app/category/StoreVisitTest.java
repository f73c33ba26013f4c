package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * From the app's start: the product details' store row opens the store with its goods and
 * its categories' goods; following it once signed in. The quality stores from the home page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreVisitTest {

    /** From the main page: the frying pan's details, then its store row; returns the store. */
    private static Activity openBrightbox(AppRun run) throws Exception {
        ProductDetailsTest.openGoods(run, "Non-Stick Frying Pan");
        ProductReviewsTest.scrollTo(run, "Brightbox Home & Tech");
        run.tap("Brightbox Home & Tech");
        run.follow();
        if (run.activity().getClass().getSimpleName().equals("SchemeBridgeActivity")) {
            run.follow();
        }
        run.idle(Duration.ofSeconds(3));
        return run.activity();
    }

    @Test
    public void detailsStoreRowOpensTheStore() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            openBrightbox(run);
            assertEquals("StoreActivity", run.activity().getClass().getSimpleName());
            // The store's board: its name, its followers and the follow button.
            assertTrue(run.texts().toString(), run.texts().contains("Brightbox Home & Tech"));
            assertTrue(run.texts().toString(), run.texts().contains("20315"));
            assertTrue(run.texts().toString(), run.texts().contains("Follow"));
            // Its items tab: the one sort row over the store's goods (the filter bar's row, with
            // its own marks, stays hidden).
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Popular", "Top", "Recent", "Price", "Clear Shockproof Phone Case")));
            assertFalse(run.texts().toString(), run.texts().contains("Most popular"));
            // It opens with Popular alone marked, as does a category's page below.
            assertEquals(Typeface.NORMAL, ((TextView) run.activity().findViewById(R.id.tv_price)).getTypeface().getStyle());
            // Recent reorders the goods, newest first, and the row marks Recent alone.
            run.tap("Recent");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Rattan Table Lamp"));
            assertFalse(run.texts().toString(), run.texts().contains("Clear Shockproof Phone Case"));
            TextView recent = run.activity().findViewById(R.id.tv_recent);
            assertEquals(Typeface.BOLD, recent.getTypeface().getStyle());
            assertEquals(run.activity().getColor(R.color.color_f3b847), recent.getCurrentTextColor());
            assertEquals(Typeface.NORMAL, ((TextView) run.activity().findViewById(R.id.tv_popular)).getTypeface().getStyle());
            assertFalse(run.texts().toString(), run.texts().contains("Most recent"));

            // Its categories tab: a category opens the store's goods of it.
            // The pager slides to the tab as the screen's frames are drawn; here nothing draws
            // them, so the test draws the screen as the display would.
            run.tap("Categories");
            for (int i = 0; i < 20 && !run.texts().contains("Cookware"); i++) {
                run.activity().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)));
                run.idle(Duration.ofMillis(200));
            }
            run.tap("Cookware");
            assertEquals("StoreCategoryProductActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Non-Stick Frying Pan", "Cast Iron Dutch Oven")));
            assertEquals(Typeface.NORMAL, ((TextView) run.activity().findViewById(R.id.tv_price)).getTypeface().getStyle());
        }
    }

    /** The store screen opened by its id alone (StoreActivityDemo): its goods count and follow button. */
    @Test
    public void storeScreenShowsItsCountAndFollowButton() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.activity().startActivity(new android.content.Intent(run.activity(), com.pelsavia.app.category.ui.activity.StoreActivityDemo.class)
                    .putExtra("storeId", "2").putExtra("storeName", "Brightbox Home & Tech"));
            Activity store = run.follow();
            assertEquals("StoreActivityDemo", store.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            // Under the new user's coupons, which show on top.
            java.util.List<String> texts = AppRun.texts(store.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Add to favorites"));
            assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+ products")));
        }
    }

    /**
     * Following the store: Follow asks a guest to sign in first; once signed in, Follow follows the
     * store and a second tap unfollows it.
     */
    @Test
    public void followTheStoreOnceSignedIn() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity store = openBrightbox(run);
            store.findViewById(R.id.ll_following).performClick();
            run.idle(Duration.ofSeconds(1));
            Activity login = run.follow();
            assertEquals("LoginActivity", login.getClass().getSimpleName());
            ((TextView) login.findViewById(R.id.et_email)).setText("demo@example.com");
            login.findViewById(R.id.tv_continue).performClick();
            Activity email = run.follow();
            ((TextView) email.findViewById(R.id.et_password)).setText("demo1234");
            email.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(3));
            assertTrue(login.isFinishing());

            store.findViewById(R.id.ll_following).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("Following", ((TextView) store.findViewById(R.id.tv_follower)).getText().toString());
            store.findViewById(R.id.ll_following).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("Follow", ((TextView) store.findViewById(R.id.tv_follower)).getText().toString());
        }
    }

    /** The home page's quality-stores banner opens the quality stores with their goods. */
    @Test
    public void homeBannerOpensTheQualityStores() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.onBackPressed();
            }
            // The fourth banner, swiped to and tapped (the feed binds the banner anew, at a page
            // of its own choosing, while it loads: swiped again until it shows the fourth).
            run.idle(Duration.ofSeconds(2));
            boolean tapped = false;
            for (int attempt = 0; attempt < 5 && !tapped; attempt++) {
                ConvenientBanner<?> banner = run.activity().findViewById(R.id.home_banner);
                banner.stopTurning();
                banner.setcurrentitem(3);
                run.idle(Duration.ofMillis(500));
                ViewPager pager = banner.getViewPager();
                banner.stopTurning();
                for (int i = 0; i < pager.getChildCount() && banner.getCurrentItem() == 3 && !tapped; i++) {
                    // The page the pager holds at its current item, wherever a scroll has left it.
                    int position = org.robolectric.util.ReflectionHelpers.getField(pager.getChildAt(i).getLayoutParams(), "position");
                    if (position == pager.getCurrentItem()) {
                        pager.getChildAt(i).performClick();
                        tapped = true;
                    }
                }
            }
            Activity stores = run.follow();
            if (stores.getClass().getSimpleName().equals("SchemeBridgeActivity")) {
                stores = run.follow();
            }
            run.idle(Duration.ofSeconds(3));
            assertEquals("QualityStoreActivity", stores.getClass().getSimpleName());
            // Each store's row shows three of its goods side by side.
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of(
                    "Sunny Threads", "7 new products", "US $12.99", "Brightbox Home & Tech", "13 new products", "US $19.99")));
        }
    }
}
