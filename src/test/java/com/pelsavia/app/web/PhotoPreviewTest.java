/*
 * Opens the frying pan's product page from the main screen and checks which preview screen each
 * image tap opens and what it shows or receives. One run checks the banner's preview with its
 * tabs, one rebinds the banner from a hand-built detail without property infos, and one opens the
 * size dialog's picture and a review's photo. Screens are identified by simple class name. find is
 * a depth-first search of the view tree, used while scrolling the page until a label appears.
 */
package com.pelsavia.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsBaseDetailOutput;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.category.ProductDetailsTest;
import com.pelsavia.app.category.widget.view.GoodsDetailBannerView;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.ViewIds;

/**
 * From the app's start: a tap on the product's banner opens the full-screen preview with
 * the tabs the stand-in's image groups give (cms/goodsDetail/images), and the close icon leaves;
 * the size dialog's picture and a review's photo open their previews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoPreviewTest {

    @Test
    public void bannerOpensThePreviewWithImageGroups() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Non-Stick Frying Pan");
            ConvenientBanner<?> banner = run.activity().findViewById(ViewIds.details_banner);
            ViewPager pager = banner.getViewPager();
            // Tapping the banner's first page opens the tabbed preview.
            pager.getChildAt(0).performClick();
            Activity preview = run.follow();
            assertEquals("GoodsDetailBannerPhotoPreviewWithMoreTabActivity", preview.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            // The Photos and Details labels come from the image groups the server returns, and the
            // pager must hold more than one image.
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Photos", "Details")));
            ViewPager photos = preview.findViewById(com.pelsavia.app.services.R.id.view_pager);
            assertTrue(photos.getAdapter().getCount() > 1);
            preview.findViewById(com.pelsavia.app.services.R.id.iv_photo_close).performClick();
            assertTrue(preview.isFinishing());
        }
    }

    /** A goods bound without property infos previews its own images, not the last goods' ones. */
    @Test
    public void bannerOfGoodsWithoutPropertiesPreviewsItsImages() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Non-Stick Frying Pan");
            ConvenientBanner<?> banner = run.activity().findViewById(ViewIds.details_banner);
            // Climbs from the banner to its enclosing GoodsDetailBannerView; if none were an
            // ancestor the cast would fail at the view root.
            View bannerView = banner;
            while (!(bannerView instanceof GoodsDetailBannerView)) {
                bannerView = (View) bannerView.getParent();
            }
            // The detail holds only two goods images and no property infos; binding it to the live
            // banner replaces what the page loaded before.
            GoodsBaseInfoOutput info = new GoodsBaseInfoOutput();
            info.setGoodsImages(new ArrayList<>(java.util.List.of("https://images.shop.example/a.png", "https://images.shop.example/b.png")));
            GoodsBaseDetailOutput detail = new GoodsBaseDetailOutput();
            detail.setGoodsInfo(info);
            ((GoodsDetailBannerView) bannerView).bindDetail(detail);
            run.idle(Duration.ofMillis(500));
            banner.getViewPager().getChildAt(0).performClick();
            Activity preview = run.follow();
            // The preview must receive exactly these two URLs under imageListKey, not the images
            // of the goods bound earlier.
            assertEquals(info.getGoodsImages(), preview.getIntent().getStringArrayListExtra("imageListKey"));
        }
    }

    /** The size dialog's picture opens the plain preview; a review's photo opens it with the review. */
    @Test
    public void skuAndReviewPhotosOpenTheirPreviews() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ProductDetailsTest.openGoods(run, "Non-Stick Frying Pan");
            Activity detail = run.activity();
            run.tap("Add to cart");
            // The size dialog is kept so it can be dismissed after its preview closes; its picture
            // is found in the topmost window.
            Dialog sizes = ShadowDialog.getLatestDialog();
            run.top().findViewById(R.id.iv_goodsImage).performClick();
            Activity preview = run.follow();
            assertEquals("PhotoPreviewActivity", preview.getClass().getSimpleName());
            // The size dialog's picture opens a plain preview with a single page.
            assertEquals(1, ((ViewPager) preview.findViewById(com.pelsavia.app.services.R.id.view_pager)).getAdapter().getCount());
            preview.findViewById(com.pelsavia.app.services.R.id.iv_photo_close).performClick();
            assertTrue(preview.isFinishing());
            sizes.dismiss();

            View page = detail.findViewById(R.id.scroll_layout);
            View reviews = null;
            // Scrolls up to 12 steps of 400 pixels until a shown "Reviews (1)" label exists; if it
            // never appears, reviews stays null and the next loop throws NullPointerException.
            for (int i = 0; i < 12 && (reviews = find(page, "Reviews (1)")) == null; i++) {
                page.scrollBy(0, 400);
                run.idle(Duration.ofMillis(300));
            }
            // Climbs to the nearest clickable ancestor, because the label itself need not handle
            // clicks.
            while (!reviews.isClickable()) {
                reviews = (View) reviews.getParent();
            }
            reviews.performClick();
            Activity look = run.follow();
            run.idle(Duration.ofSeconds(3));
            look.findViewById(R.id.image1).performClick();
            assertEquals("PhotoPreviewWithVideoActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(1));
            // The review preview shows the counter, the review's size and its text.
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("1/1", "28 cm", "Nothing sticks, heats evenly.")));
        }
    }

    /**
     * Returns the first shown TextView whose text equals the given text exactly, searching parent
     * before children in child order; null when none matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition skips views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
