package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.CartGoodsOutput;
import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.services.manager.ABTestManager;
import com.pelsavia.app.services.manager.GetCartManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * From the app's start: a home card opens the product details, the SKU dialog
 * picks a one-property SKU and a quantity that reaches the cart, and the price-alert label opens
 * the low-price notice (big or small, by the A/B group) that ends in the price-reduction notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductDetailsTest {

    /** From the main page: past the pop-up, down the feed, the frying pan's card. */
    /** Opens the goods of this name from the home feed (scrolled until the card shows). */
    public static void openGoods(AppRun run, String name) throws Exception {
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup != null && popup.isShowing()) {
            popup.onBackPressed();
        }
        View feed = run.activity().findViewById(R.id.scroll_layout);
        for (int i = 0; i < 10 && !run.texts().contains(name); i++) {
            feed.scrollBy(0, 600);
            run.idle(Duration.ofMillis(500));
        }
        run.tap(name);
        run.follow();
        run.idle(Duration.ofSeconds(3));
        assertEquals("ProductDetailsActivity", run.activity().getClass().getSimpleName());
    }

    static View byId(View root, int id) {
        return root.findViewById(id);
    }

    /** The cart as the app's float cart reads it: the quantity of each goods line added. */
    static int quantityInCart(AppRun run, String goodsId) throws Exception {
        AtomicReference<FloatCartOutput> cart = new AtomicReference<>();
        GetCartManager.getFloatCartInfo(run.app, 0, cart::set);
        for (int i = 0; i < 100 && cart.get() == null; i++) {
            run.idle(Duration.ofMillis(100));
        }
        int n = 0;
        for (CartGoodsOutput line : cart.get().getCartGoods()) {
            if (goodsId.equals(line.getGoodsId())) {
                n += line.getSkuNum();
            }
        }
        return n;
    }

    /**
     * The size guide: a dress with a size chart shows the guide's entry with the model's
     * size, and the entry opens the chart's page; the SKU dialogs' colour pictures open their
     * previews, and the older page's dialog shows the size guide for a chosen size.
     */
    @Test
    public void sizeGuideOfGoodsWithSizes() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            openGoods(run, "Floral Wrap Summer Dress");
            Activity page = run.activity();
            ProductReviewsTest.scrollTo(run, "Size guide");
            assertTrue(run.texts().toString(), run.texts().contains("Model is 170 cm tall and wears size M"));
            run.tap("Size guide");
            Activity web = run.follow();
            assertEquals("BusinessBridgeWebViewActivity", web.getClass().getSimpleName());
            assertEquals(run.server.baseUrl() + "sizeGuide?goodsId=1001", web.getIntent().getStringExtra("WEB_URL"));
            web.finish();
            run.idle(Duration.ofSeconds(1));

            // The SKU dialog's colour pictures open their preview.
            page.findViewById(R.id.tv_add_cart).performClick();
            run.idle(Duration.ofSeconds(1));
            byId(run.top(), R.id.iv_preview).performClick();
            Activity preview = run.follow();
            assertEquals("GoodsDialogPropertyPreviewActivity", preview.getClass().getSimpleName());
            preview.finish();
            run.closeDialog();
            // The other A/B group's dialog opens the older preview.
            ABTestManager.Companion.saveABTestValue("{\"27\":\"1\"}");
            page.findViewById(R.id.tv_add_cart).performClick();
            run.idle(Duration.ofSeconds(1));
            byId(run.top(), R.id.iv_preview).performClick();
            preview = run.follow();
            assertEquals("ProductSkuPropertyBigImagePreviewActivity", preview.getClass().getSimpleName());
            // The picture tap is reported under its own spm, not the add-to-cart confirm's.
            assertTrue(ShadowLog.getLogsForTag("AppsFlyerLib").stream().anyMatch(log -> log.msg.contains("gdAddWindowExpansion")
                    && log.msg.contains("spm=01010080202")));
            preview.finish();
            run.closeDialog();

            // On the older page too; there, once a size is chosen, its size guide opens the chart.
            run.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("pelsavia://approuter/oldGoodsDetail?goodsId=1001"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            run.followUntil("OldProductDetailsActivity").findViewById(R.id.tv_add_cart).performClick();
            run.idle(Duration.ofSeconds(1));
            byId(run.top(), R.id.iv_preview).performClick();
            preview = run.follow();
            assertEquals("SkuPropertyImagePreviewActivity", preview.getClass().getSimpleName());
            preview.finish();
            assertTrue(run.texts().toString(), !run.texts().contains("Size guide"));
            run.tap("M");
            run.tap("Size guide");
            Activity chart = run.follow();
            assertEquals("SizeGuideActivity", chart.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            List<String> rows = AppRun.texts(chart.getWindow().getDecorView());
            assertTrue(rows.toString(), rows.containsAll(List.of("Size", "S", "M", "L", "Bust", "33.1", "34.6", "36.2")));
        }
    }

    @Test
    public void pickSizeAndQuantityThenPriceAlert() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            openGoods(run, "Non-Stick Frying Pan");
            assertEquals("US $21.99", ((TextView) run.activity().findViewById(R.id.tv_goods_price)).getText().toString());
            run.tap("Add to cart");
            // The first size in stock comes chosen; "+" raises the quantity the dialog adds.
            assertTrue(run.texts().toString(), run.texts().contains("24 cm"));
            run.tap("+");
            assertTrue(run.texts().toString(), run.texts().contains("2"));
            byId(run.top(), R.id.btn_add_cart).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals(2, quantityInCart(run, "1008"));

            // The price-alert label's notice adds the chosen quantity and tells of price drops.
            run.tap("Price alert");
            // The big notice, for the quick-add version the seed's A/B test 27 gives.
            assertEquals("BigProductLowPriceNoticeDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            run.tap("+");
            byId(run.top(), R.id.tv_property_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("PriceReductionDialog", run.shown("PriceReductionDialog").getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().contains("View cart"));
            assertEquals(4, quantityInCart(run, "1008"));

            // The small notice, for the other group of that test.
            ABTestManager.Companion.saveABTestValue("{\"27\":\"1\"}");
            run.closeDialog();
            run.tap("Price alert");
            assertEquals("ProductLowPriceNoticeDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            byId(run.top(), R.id.tv_property_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("PriceReductionDialog", run.shown("PriceReductionDialog").getClass().getSimpleName());
            assertEquals(5, quantityInCart(run, "1008"));
        }
    }

    /**
     * The price alert on the small notice: Continue tapped right after "+" falls within the double-tap
     * guard and adds nothing; tapped again, it adds the chosen quantity.
     */
    @Test
    public void smallPriceAlertContinueRightAfterPlus() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            openGoods(run, "Non-Stick Frying Pan");
            ABTestManager.Companion.saveABTestValue("{\"27\":\"1\"}");
            run.tap("Price alert");
            assertEquals("ProductLowPriceNoticeDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
            byId(run.top(), R.id.tv_add).performClick();
            byId(run.top(), R.id.tv_property_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals(0, quantityInCart(run, "1008"));
            byId(run.top(), R.id.tv_property_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("PriceReductionDialog", run.shown("PriceReductionDialog").getClass().getSimpleName());
            assertEquals(2, quantityInCart(run, "1008"));
        }
    }
}
