package com.pelsavia.app.services.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.pelsavia.app.services.utils.NumberUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The SKU dialogs' quantity stepper: what it shows is the number the dialogs read back, "+" and
 * "-" step it within the minimum and the stock, and each step is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductNumberViewTest {

    private static void tap(android.view.View v) throws InterruptedException {
        // The stepper drops taps closer than half a second.
        Thread.sleep(510);
        v.performClick();
    }

    @Test
    public void stepsWithinMinimumAndStockAndReadsBack() throws Exception {
        ProductNumberView view = new ProductNumberView(RuntimeEnvironment.getApplication());
        List<Integer> reported = new ArrayList<>();
        view.setPraiseCallback((max, n) -> reported.add(n));
        view.setNeedLimitStock(true);
        // Nothing chosen yet: no number, and "+" does nothing.
        assertEquals(-1, NumberUtils.getBuyNumber(view.getNumberView()));
        tap(view.getAddView());
        assertTrue(reported.isEmpty());

        // Minimum 2, stock 3: the quantity starts at the minimum.
        view.setInitData(1, 3, 2, "1");
        assertEquals("2", view.getNumberText());
        tap(view.getAddView());
        assertEquals(3, NumberUtils.getBuyNumber(view.getNumberView()));
        assertFalse(view.getAddView().isEnabled());
        tap(view.getMinusView());
        tap(view.getMinusView());
        assertEquals(2, NumberUtils.getNumber(view.getNumberView()));
        assertEquals(List.of(3, 2), reported);
    }

    @Test
    public void lockingTheStepperDisablesAddToo() {
        ProductNumberView view = new ProductNumberView(RuntimeEnvironment.getApplication());
        view.setInitData(2, 5, 1, "1");
        view.setClickEnabled(false);
        assertFalse(view.getMinusView().isEnabled());
        assertFalse(view.getAddView().isEnabled());
    }
}
