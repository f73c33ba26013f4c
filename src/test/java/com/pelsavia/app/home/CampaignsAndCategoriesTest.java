package com.pelsavia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.category.ui.adapter.CategoryGoodsListAdapter;
import com.pelsavia.app.login.AccountSteps;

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
 * From the app's start: campaign and topic pages from the links their banners carry,
 * flash and seven-day deals, wholesale goods, the category tab and category pages from a home
 * tile, each with the tag, tab, filter and sort rules the lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CampaignsAndCategoriesTest {

    /** The Summer Sale link opens its topic page; a picked tag stays picked and filters. */
    @Test
    public void topicPageAndItsTags() throws Exception {
        try (AppRun run = toMain()) {
            // The link of the Summer Sale banner and open-screen ad.
            link(run, "pelsavia://approuter/topic?type=9&value=502");
            run.followUntil("SaleProductActivity");
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Floral Wrap Summer Dress") && shown.contains("Bluetooth Sport Earbuds"));
            assertTrue(shown.toString(), shown.containsAll(List.of("All", "Women", "Electronics", "Home & Kitchen")));

            run.tap("Electronics");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Bluetooth Sport Earbuds"));
            assertFalse(shown.toString(), shown.contains("Floral Wrap Summer Dress"));
            // The picked tag stays marked after the list below it is replaced.
            assertTrue(tag(run, "Electronics").isSelected());
            assertFalse(tag(run, "All").isSelected());

            run.tap("All");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Floral Wrap Summer Dress") && shown.contains("Bluetooth Sport Earbuds"));
            assertTrue(tag(run, "All").isSelected());

            // The all-categories dialog picks a tag as well.
            find(run.top(), view -> view.getId() == R.id.iv_sale_categories).performClick();
            run.idle(Duration.ofSeconds(1));
            run.tap("Home & Kitchen");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Rattan Table Lamp"));
            assertFalse(shown.toString(), shown.contains("Floral Wrap Summer Dress"));
            assertTrue(tag(run, "Home & Kitchen").isSelected());
        }
    }

    /**
     * The "use coupon" link: a store's campaign coupon claimed on its store page shows "Use now" in
     * My coupons, which opens the goods it is used on, none of other stores.
     */
    @Test
    public void useCouponOpensItsGoods() throws Exception {
        try (AppRun run = toMain()) {
            AccountSteps.toMe(run);
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            link(run, "pelsavia://approuter/shopDetail?storeId=2");
            run.followUntil("StoreActivity");
            List<View> claims = new ArrayList<>();
            find(run.top(), view -> view.getId() == R.id.tv_claim_button && claims.add(view) && false);
            // The second of Brightbox's coupons: "Brightbox deals", for its campaign goods.
            claims.get(1).performClick();
            run.idle(Duration.ofSeconds(1));

            link(run, "pelsavia://approuter/coupon");
            run.followUntil("MineCouponActivity");
            assertTrue(run.texts().toString(), run.texts().contains("Brightbox deals: 5 off over 40"));
            run.tap(run.app.getString(R.string.layout_use_now));
            run.followUntil("CommonGridProductActivity");
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Cast Iron Dutch Oven") && shown.contains("Velvet Cushion Cover"));
            // Sunny Threads' goods and Brightbox goods outside a campaign are left out.
            assertFalse(shown.toString(), shown.contains("Floral Wrap Summer Dress"));
            assertFalse(shown.toString(), shown.contains("Non-Stick Frying Pan"));
        }
    }

    /** Flash deals and seven-day deals from their links; the tabs are named and filter. */
    @Test
    public void flashAndSevenDayDeals() throws Exception {
        try (AppRun run = toMain()) {
            link(run, "pelsavia://approuter/flashDeals?type=38&value=501");
            run.followUntil("FlashDealsActivity");
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("All", "Electronics", "Women", "Home & Kitchen")));
            assertTrue(shown.toString(), shown.contains("Organic Cotton Crew T-Shirt"));

            run.tap("Electronics");
            run.idle(Duration.ofSeconds(2));
            shown = page(run.activity());
            assertTrue(shown.toString(), shown.contains("Portable Waterproof Speaker"));
            assertFalse(shown.toString(), shown.contains("Organic Cotton Crew T-Shirt"));

            run.activity().finish();
            link(run, "pelsavia://approuter/sevenDays?type=40&value=503");
            run.followUntil("SevenDaysActivity");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("All") && shown.contains("Women"));
            assertTrue(shown.toString(), shown.contains("Satin Slip Evening Dress") && shown.contains("3-in-1 Wireless Charging Stand"));
            run.tap("Women");
            run.idle(Duration.ofSeconds(2));
            shown = page(run.activity());
            assertTrue(shown.toString(), shown.contains("Satin Slip Evening Dress"));
            assertFalse(shown.toString(), shown.contains("3-in-1 Wireless Charging Stand"));
        }
    }

    /**
     * The wholesale list holds the goods with price tiers; their cart button opens the
     * wholesale dialog, whose "+" raises the quantity; a filter no goods match empties the list; the
     * goods' own page opens the same dialog.
     */
    @Test
    public void wholesaleGoods() throws Exception {
        try (AppRun run = toMain()) {
            link(run, "pelsavia://approuter/wholesale?frontCategoryId=0&title=Wholesale");
            run.followUntil("WholesaleGoodsActivity");
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Wholesale"));
            assertTrue(shown.toString(), shown.contains("Velvet Cushion Cover") && shown.contains("Clear Shockproof Phone Case"));
            assertFalse(shown.toString(), shown.contains("Non-Stick Frying Pan"));

            find(run.top(), view -> view.getId() == R.id.iv_goods_like && view.isShown()).performClick();
            run.idle(Duration.ofSeconds(3));
            assertEquals("ProductWholesaleSkuSelectDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            // "+" reads the quantity back as a number and raises it.
            View add = find(run.top(), view -> view.getId() == R.id.tv_add && view.isShown());
            add.performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("1", ((TextView) ((View) add.getParent()).findViewById(R.id.tv_number)).getText().toString());
            // The price tiers, the last with no top.
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("1-9", "10-49", "50+")));
            run.closeDialog();

            run.tap("Filter");
            run.tap("Headphones");
            run.idle(Duration.ofSeconds(2));
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains(run.app.getString(R.string.no_product_available)));
            assertFalse(shown.toString(), shown.contains("Velvet Cushion Cover"));

            // A wholesale goods' own page adds to the cart through the wholesale dialog too.
            link(run, "pelsavia://approuter/goodsDetail?goodsId=1017");
            run.followUntil("ProductDetailsActivity");
            run.tap("Add to cart");
            run.idle(Duration.ofSeconds(2));
            assertEquals("ProductWholesaleSkuSelectDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        }
    }

    /** A wholesale list opened with tag ids only (no category) still loads its goods. */
    @Test
    public void wholesaleGoodsByTagOnly() throws Exception {
        try (AppRun run = toMain()) {
            link(run, "pelsavia://approuter/wholesale?tagIds=1&title=Wholesale");
            run.followUntil("WholesaleGoodsActivity");
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Velvet Cushion Cover"));
        }
    }

    /**
     * The category tab shows a top category's sub-categories and goods, sorts them by the
     * sort dialog's choice, and a sub-category opens its own goods.
     */
    @Test
    public void categoryTab() throws Exception {
        try (AppRun run = toMain()) {
            run.tap("Category");
            run.idle(Duration.ofSeconds(2));
            run.tap("Electronics");
            run.idle(Duration.ofSeconds(2));
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Audio", "Headphones", "Speakers", "Phone Cases", "Chargers")));

            find(run.top(), view -> view.getId() == R.id.iv_sort && view.isShown()).performClick();
            run.idle(Duration.ofSeconds(2));
            run.tap("Price: high to low");
            run.tap(run.app.getString(R.string.done));
            run.idle(Duration.ofSeconds(2));
            // The goods come below the sub-categories: scroll down to them, dearest first.
            RecyclerView goods = (RecyclerView) find(run.top(), view -> view instanceof RecyclerView && view.isShown()
                    && ((RecyclerView) view).getAdapter() instanceof CategoryGoodsListAdapter);
            goods.scrollBy(0, 2000);
            run.idle(Duration.ofSeconds(1));
            List<Double> prices = new ArrayList<>();
            for (String text : run.texts()) {
                if (text.startsWith("US $")) {
                    prices.add(Double.valueOf(text.substring(4)));
                }
            }
            assertTrue(prices.toString(), prices.size() > 2);
            for (int i = 1; i < prices.size(); i++) {
                assertTrue(prices.toString(), prices.get(i - 1) >= prices.get(i));
            }

            goods.scrollBy(0, -2000);
            run.idle(Duration.ofSeconds(1));
            run.tap("Headphones");
            run.followUntil("CategoryGoodsActivity");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Bluetooth Sport Earbuds") && shown.contains("Wireless Noise Cancelling Headphones"));
            assertFalse(shown.toString(), shown.contains("Portable Waterproof Speaker"));
        }
    }

    /**
     * A link to the category tab while it shows a later category reloads the categories
     * and shows the first one; tapping the later category again shows its goods again.
     */
    @Test
    public void categoryTabLinkReloadsFromTheFirstCategory() throws Exception {
        try (AppRun run = toMain()) {
            run.tap("Category");
            run.idle(Duration.ofSeconds(2));
            run.tap("Electronics");
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Headphones"));

            link(run, "pelsavia://approuter/allcategory?from=link");
            run.followUntil("MainActivity");
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Dresses", "Summer Dresses")));
            assertFalse(shown.toString(), shown.contains("Headphones"));

            run.tap("Electronics");
            run.idle(Duration.ofSeconds(2));
            shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("Audio", "Headphones")));
            assertFalse(shown.toString(), shown.contains("Summer Dresses"));
        }
    }

    /**
     * A home category tile opens its page, titled by the category, with its filter bar and
     * most popular goods first; the price tab sorts them up, then down; a filter value narrows them.
     */
    @Test
    public void categoryPageFromAHomeTile() throws Exception {
        try (AppRun run = toMain()) {
            run.tap("Party Dresses");
            run.followUntil("CategoryGoodsActivity");
            List<String> shown = run.texts();
            assertEquals("Party Dresses", shown.get(0));
            assertTrue(shown.toString(), shown.contains("Filter"));
            assertFalse(shown.toString(), shown.contains("Floral Wrap Summer Dress"));
            assertTrue(shown.toString(), before(shown, "Sequin Party Dress", "Satin Slip Evening Dress"));

            run.tap("Price");
            assertTrue(run.texts().toString(), before(run.texts(), "Satin Slip Evening Dress", "Sequin Party Dress"));
            run.tap("Price");
            assertTrue(run.texts().toString(), before(run.texts(), "Sequin Party Dress", "Satin Slip Evening Dress"));

            // The filter bar's dialog narrows the goods to a colour.
            run.tap("Filter");
            run.tap("Gold");
            run.idle(Duration.ofSeconds(1));
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Sequin Party Dress") && shown.contains("Color(1)"));
            assertFalse(shown.toString(), shown.contains("Satin Slip Evening Dress"));
        }
    }

    private static boolean before(List<String> shown, String first, String second) {
        return shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second);
    }

    private static AppRun toMain() throws Exception {
        AppRun run = AppRun.toMain();
        // The new-user coupon pop-up comes first, once its coupons are loaded; a person closes it.
        long end = System.currentTimeMillis() + 15_000;
        View close = run.top().findViewById(R.id.iv_coupon_close);
        while (close == null || !close.isShown()) {
            assertTrue(run.texts().toString(), System.currentTimeMillis() < end);
            run.idle(Duration.ofMillis(200));
            close = run.top().findViewById(R.id.iv_coupon_close);
        }
        close.performClick();
        run.idle(Duration.ofSeconds(1));
        return run;
    }

    /** Opens a link of the app, as a tap on it in a message or a web page does. */
    private static void link(AppRun run, String url) {
        run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The texts of the page a tab shows (the pager keeps its neighbours laid out beside it). */
    private static List<String> page(Activity activity) {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        List<String> texts = new ArrayList<>();
        find(fragment.getView(), view -> {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            return false;
        });
        return texts;
    }

    private static View tag(AppRun run, String text) {
        return find(run.top(), view -> view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().equals(text));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    private interface Match {
        boolean test(View view);
    }

    private static View find(View view, Match match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
