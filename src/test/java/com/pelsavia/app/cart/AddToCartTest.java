/*
 * Checks choosing a size and quantity for goods and putting them in the cart, end to end from the
 * app's start and at the level of the property views. The first test starts the app through
 * CartSteps.toHome and taps through the home card, the SKU dialog and the Bag. The other two tests
 * start no screens. They build goods by hand with option, property and sku, then call
 * PropertyPreviewUtils, PropertyValueView's tag adapter and SinglePropertyBigImageAdapter
 * directly. In each of these tests, a map from property id to value id stands for what the user
 * has chosen.
 */
package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsBaseInfoOutput;
import com.pelsavia.app.api.output.GoodsSkuOutput;
import com.pelsavia.app.api.output.ImageBaseInfo;
import com.pelsavia.app.api.output.PValueDataOutput;
import com.pelsavia.app.api.output.PropertyChildOutput;
import com.pelsavia.app.api.output.SinglePropertyOutput;
import com.pelsavia.app.services.utils.PropertyPreviewUtils;
import com.pelsavia.app.services.widget.PropertyValueView;
import com.pelsavia.app.services.widget.adapter.SinglePropertyBigImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** From the app's start: goods added to the cart from a home card's cart icon, a size and a quantity chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddToCartTest {

    @Test
    public void addFromHomeCard() throws Exception {
        try (AppRun run = CartSteps.toHome()) {
            // The cart icon at index 1 belongs to the second home card, which the next check shows
            // is the Organic Cotton Crew T-Shirt.
            CartSteps.cartIcons(run).get(1).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("Organic Cotton Crew T-Shirt"));
            CartSteps.choose(run, "M");
            CartSteps.choose(run, "+");
            CartSteps.confirm(run);
            // The toast's texts come back as a list, so its toString is the bracketed form.
            assertEquals("[Added to cart]", CartSteps.texts(ShadowToast.getLatestToast()).toString());
            CartSteps.openBag(run);
            List<String> cart = run.texts();
            assertTrue(cart.toString(), cart.contains("Organic Cotton Crew T-Shirt") && cart.contains("White / M"));
            // Two at 6.99 and 4.99 shipping under the 39.00 threshold.
            assertTrue(cart.toString(), cart.contains("US $18.97") && cart.contains("Check out (1)"));
        }
    }

    /**
     * The SKU dialog's picture preview adds the SKU of the shown colour: with size M chosen and no
     * Red in M, the Blue and Green pictures still carry Blue / M and Green / M.
     */
    @Test
    public void previewPicturesCarryTheirOwnColoursSku() {
        // Option ids serve as value ids: Red 1, Blue 2 and Green 3 under colour 100, and M 11
        // under size 200.
        SinglePropertyOutput colour = property(100, option(1, "Red"), option(2, "Blue"), option(3, "Green"));
        SinglePropertyOutput size = property(200, option(11, "M"));
        GoodsBaseInfoOutput goods = new GoodsBaseInfoOutput();
        goods.setPropertyInfos(List.of(colour, size));
        // Only Blue / M (21) and Green / M (31) exist, so no SKU holds Red with M.
        goods.setSkuInfos(List.of(sku(21L, 2, 11), sku(31L, 3, 11)));
        Map<Long, Long> chosen = new HashMap<>();
        // Blue (2) and M (11) are chosen.
        chosen.put(100L, 2L);
        chosen.put(200L, 11L);

        List<ImageBaseInfo> pictures = PropertyPreviewUtils.getFullImageBase(colour, goods, chosen);
        // There is one picture for each colour option, in order. Red at index 0 has no SKU, so
        // only the Blue and Green pictures are checked.
        assertEquals(3, pictures.size());
        assertEquals(Long.valueOf(21), pictures.get(1).getGoodsSkuOutput().getSkuId());
        assertEquals(Long.valueOf(31), pictures.get(2).getGoodsSkuOutput().getSkuId());
    }

    /**
     * SKU keys are value ids joined by ":"; with size M (11) chosen, Red (2) / M in stock and
     * Blue (12) / M sold out, Red stays tappable and shows in stock: "12:11" is not Red's SKU.
     */
    @Test
    public void skuKeysMatchWholeValueIds() {
        // The wrapper gives the views the app theme's attributes, which they need in order to
        // inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        Map<String, Integer> stock = new LinkedHashMap<>();
        // Insertion order puts the sold-out "12:11" first, and its text contains "2:11", so a
        // substring match would meet the wrong key before Red's own.
        stock.put("12:11", 0);
        stock.put("2:11", 5);
        Map<Long, Long> chosen = new HashMap<>();
        chosen.put(200L, 11L);
        PValueDataOutput red = new Gson().fromJson("{\"propertyId\":100,\"pvalueId\":2,\"value\":\"Red\",\"stock\":5}", PValueDataOutput.class);
        PropertyValueView.TagViewAdapter tags = new PropertyValueView(context, chosen, new PValueDataOutput(), 2).setItemList(List.of(red), null);
        tags.setSelectPropertyId(200L);
        tags.setStockMap(stock);
        tags.getView(null, 0, red);
        // With Red / M's stock of 5 found under its own key, getView leaves isClick false.
        assertFalse(red.isClick());

        // The big-image grid: Blue / M chosen, so Red is drawn with Red / M's stock, which is none.
        stock.put("12:11", 5);
        // The stocks are swapped and Blue (12) is chosen, so Red paired with M now looks up
        // "2:11", which has none.
        stock.put("2:11", 0);
        chosen.put(100L, 12L);
        PropertyChildOutput redPicture = option(2, "Red");
        // This replaces the one picture that option() sets, leaving Red with no images.
        redPicture.setImages(List.of());
        SinglePropertyBigImageAdapter grid = new SinglePropertyBigImageAdapter(100L, List.of(redPicture), stock, chosen);
        BaseViewHolder holder = grid.onCreateViewHolder(new FrameLayout(context), grid.getItemViewType(0));
        grid.onBindViewHolder(holder, 0);
        GradientDrawable background = (GradientDrawable) holder.getView(R.id.rl_item_container).getBackground();
        // 0xFFFAFAFA is the fill expected for Red's tile with no stock.
        assertEquals(0xFFFAFAFA, background.getColor().getDefaultColor());
    }

    /**
     * The given id goes into propertyId and serves as the option's value id; the single picture is
     * named after the option.
     */
    private static PropertyChildOutput option(long id, String name) {
        PropertyChildOutput option = new PropertyChildOutput();
        option.setPropertyId(id);
        option.setName(name);
        option.setImages(List.of(name + ".jpg"));
        return option;
    }

    private static SinglePropertyOutput property(long id, PropertyChildOutput... options) {
        SinglePropertyOutput property = new SinglePropertyOutput();
        property.setGlobalPropertyId(id);
        property.setPropertyDetailInfos(List.of(options));
        return property;
    }

    /**
     * The property values are listed as colour then size, the order the SKU keys above are joined
     * in.
     */
    private static GoodsSkuOutput sku(long skuId, long colourId, long sizeId) {
        GoodsSkuOutput sku = new GoodsSkuOutput();
        sku.setSkuId(skuId);
        sku.setSkuPropertyInfos(List.of(colourId, sizeId));
        return sku;
    }
}
