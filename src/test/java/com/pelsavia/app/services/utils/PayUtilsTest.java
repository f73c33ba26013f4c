package com.pelsavia.app.services.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.base.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Prices as every product, cart and order screen shows them: the country picked at start or in
 * Settings (saveCurrencyInfo with its price ruler "#before#symbol#group#decimal#") decides where
 * the symbol goes and which group and decimal marks are used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayUtilsTest {

    /** The key-value store of this test's app, not one kept from an earlier test in this JVM. */
    @Before
    public void storeOfThisApp() {
        Utils.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(SPUtils.class, "sInstance", null);
    }

    private static void country(String currency, String currencyCode, String priceRuler) {
        UserSelectCountryManager.getInstance().saveCurrencyInfo(currency, currencyCode, priceRuler);
    }

    @Test
    public void priceFollowsTheCountryRuler() {
        country("£", "GBP", "#<#£#,#.#");
        assertEquals("£1,234.50", PayUtils.getPrice(new BigDecimal("1234.5")));
        assertEquals("£0.00", PayUtils.getPrice(null));

        country("€", "EUR", "#>#€#.#,#");
        assertEquals("1.234.567,89€", PayUtils.getPrice(new BigDecimal("1234567.89")));
    }

    /** A ruler without decimals ("N") and getIntPrice cut the fraction off; they never round up. */
    @Test
    public void wholePricesCutTheFraction() {
        country("ISK", "ISK", "#<#ISK#,#N#");
        assertEquals("ISK1,234", PayUtils.getPrice(new BigDecimal("1234.99")));

        country("€", "EUR", "#>#€#.#,#");
        assertEquals("1.234€", PayUtils.getIntPrice(new BigDecimal("1234.99")));
    }

    /** Product cards print the symbol and the fraction small, the main digits large. */
    @Test
    public void smallCoinPriceShrinksSymbolAndFraction() {
        country("£", "GBP", "#<#£#,#.#");
        Spanned before = PayUtils.getSmallCoinPrice(new BigDecimal("1234.5"));
        assertEquals("£1,234.50", before.toString());
        assertEquals(Arrays.asList("£", ".50"), smallParts(before));

        country("€", "EUR", "#>#€#.#,#");
        Spanned after = PayUtils.getSmallCoinPrice(new BigDecimal("1234.5"));
        assertEquals("1.234,50€", after.toString());
        assertEquals(Arrays.asList(",50€"), smallParts(after));

        country("ISK", "ISK", "#<#ISK#,#N#");
        Spanned whole = PayUtils.getSmallCoinPrice(new BigDecimal("1234.5"));
        assertEquals("ISK1,234", whole.toString());
        assertEquals(Arrays.asList("ISK"), smallParts(whole));
    }

    /** The struck-through market price and the "-N%" badge show only for a real reduction. */
    @Test
    public void marketPriceAndDiscountOnlyForAReduction() {
        assertTrue(PayUtils.isShowMarketPrice(new BigDecimal("20"), new BigDecimal("30")));
        assertFalse(PayUtils.isShowMarketPrice(new BigDecimal("30"), new BigDecimal("30")));
        assertFalse(PayUtils.isShowMarketPrice(null, new BigDecimal("30")));

        assertEquals(33, PayUtils.getDiscount(new BigDecimal("20"), new BigDecimal("30")).intValueExact());
        assertNull(PayUtils.getDiscount(new BigDecimal("30"), new BigDecimal("30")));
        assertNull(PayUtils.getDiscount(new BigDecimal("20"), null));
    }

    /** A free item with a flash price has no "-N%" badge, and its card still shows. */
    @Test
    public void noDiscountForAZeroPrice() {
        assertNull(PayUtils.getDiscount(new BigDecimal("5"), BigDecimal.ZERO));
    }

    private static List<String> smallParts(Spanned text) {
        List<String> parts = new ArrayList<>();
        for (AbsoluteSizeSpan span : text.getSpans(0, text.length(), AbsoluteSizeSpan.class)) {
            parts.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return parts;
    }
}
