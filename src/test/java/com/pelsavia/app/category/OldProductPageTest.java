package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import unnamed.ViewIds;

/**
 * The product details on the older product page (route /oldGoodsDetail, the page goodsDetailVersion 0 opens):
 * the frying pan's details, its size row opening the SKU dialog, Add cart asking for a size, then
 * with a size and a quantity reaching the cart, the reviews row opening the goods' reviews and the
 * store's rating row the store's most helpful reviews; the price trend's notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldProductPageTest {

    /** Scrolls the page's list until the row is on the screen. */
    private static View row(AppRun run, Activity page, int id) throws Exception {
        View list = page.findViewById(R.id.rl_recyclerView_pro);
        for (int i = 0; i < 30 && (page.findViewById(id) == null || !page.findViewById(id).isShown()
                || !page.findViewById(id).getGlobalVisibleRect(new Rect())); i++) {
            list.scrollBy(0, 300);
            run.idle(Duration.ofMillis(200));
        }
        return page.findViewById(id);
    }

    /** Opens the frying pan on the older page the way a link does. */
    private static Activity openOldPage(AppRun run) throws Exception {
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/oldGoodsDetail?goodsId=1008"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return run.followUntil("OldProductDetailsActivity");
    }

    @Test
    public void pickAddToCartAndOpenReviews() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity page = openOldPage(run);

            row(run, page, R.id.tv_detail_colorSize);
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Size", "24 cm", "US $21.99")));
            // No empty coupon row in the price box.
            assertEquals(View.GONE, page.findViewById(R.id.tv_detail_coupon).getVisibility());
            page.findViewById(R.id.tv_detail_colorSize).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("PropertyCartDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            ShadowDialog.getLatestDialog().dismiss();

            // Add cart: it asks for a size; 28 cm, two of them.
            page.findViewById(R.id.tv_add_cart).performClick();
            run.idle(Duration.ofSeconds(1));
            ShadowToast.reset();
            run.tap("Confirm");
            assertEquals("Please select options", ShadowToast.getTextOfLatestToast());
            run.tap("28 cm");
            run.tap("+");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("US $25.99", "2")));
            run.tap("Confirm");
            run.idle(Duration.ofSeconds(2));
            assertEquals(2, ProductDetailsTest.quantityInCart(run, "1008"));

            row(run, page, R.id.rl_comment).performClick();
            Activity reviews = run.follow();
            assertEquals("LookCommentsActivity", reviews.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Nothing sticks, heats evenly."));
            reviews.finish();
            run.idle(Duration.ofSeconds(1));

            row(run, page, R.id.ll_store_rating).performClick();
            assertEquals("MostPraiseCommentsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Most helpful reviews", "Charges my laptop and phone together, stays cool.")));
        }
    }

    /**
     * The photo previews on the older page: Actual photos opens PhotoPreviewWithMoreTabActivity on that tab; a
     * banner tap opens it on the goods' photos, with its reviews' photos as a tab; Add to cart
     * there puts the goods in the cart and Find similar opens the photo search.
     */
    @Test
    public void bannerOpensThePreviewWithTabs() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity page = openOldPage(run);
            // The price trend's notice asks for a size first, then adds the chosen
            // quantity and tells of price drops.
            run.tap("Price trend");
            assertEquals("PriceTrendDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            run.tap("Confirm");
            assertEquals("Please select options", ShadowToast.getTextOfLatestToast());
            run.tap("28 cm");
            run.tap("+");
            run.tap("Confirm");
            run.idle(Duration.ofSeconds(2));
            assertEquals("PriceReductionDialog", run.shown("PriceReductionDialog").getClass().getSimpleName());
            assertEquals(2, ProductDetailsTest.quantityInCart(run, "1008"));
            run.closeDialog();

            page.findViewById(ViewIds.tv_actual_photo).performClick();
            Activity actual = run.follow();
            run.idle(Duration.ofSeconds(2));
            assertEquals(2, ((ViewPager) actual.findViewById(com.pelsavia.app.services.R.id.view_pager)).getCurrentItem());
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("1/2", "Product", "Actual photos", "Reviews")));
            actual.finish();
            run.idle(Duration.ofSeconds(1));

            ((ConvenientBanner<?>) page.findViewById(ViewIds.details_banner)).getViewPager().getChildAt(0).performClick();
            Activity preview = run.follow();
            assertEquals("PhotoPreviewWithMoreTabActivity", preview.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("1/2", "Product", "Reviews")));
            run.tap("Reviews");
            assertTrue(run.texts().toString(), run.texts().contains("1/1"));

            run.tap("Add to cart");
            run.idle(Duration.ofSeconds(2));
            run.tap("28 cm");
            run.tap("Confirm");
            run.idle(Duration.ofSeconds(2));
            assertEquals(3, ProductDetailsTest.quantityInCart(run, "1008"));

            run.tap("Find similar");
            run.idle(Duration.ofSeconds(2));
            assertEquals("IdentifyActivity", run.follow().getClass().getSimpleName());
        }
    }

    /** The other stores' listings: a load-more the network fails ends its spinner and keeps the page to ask again. */
    @Test
    public void failedListingLoadMoreEnds() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity page = openOldPage(run);
            page.findViewById(R.id.rl_recyclerView_pro).scrollBy(0, 300);
            run.idle(Duration.ofSeconds(1));
            page.findViewById(R.id.rl_listing).performClick();
            Dialog listing = run.shown("ListingStoresProductDialog");
            SmartRefreshLayout more = listing.findViewById(R.id.smart_refresh_layout);
            run.idle(Duration.ofSeconds(1));
            run.server.stop();
            more.autoLoadMore();
            run.idle(Duration.ofSeconds(3));
            assertEquals(RefreshState.None, more.getState());
            assertEquals(1, (int) ReflectionHelpers.getField(listing, "curPage"));
        }
    }

    @Test
    public void buyButtonShowsThePrice() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity page = openOldPage(run);
            run.idle(Duration.ofSeconds(1));
            assertEquals("Buy for US $21.99", ((TextView) page.findViewById(R.id.tv_buy_now)).getText().toString());
        }
    }
}
