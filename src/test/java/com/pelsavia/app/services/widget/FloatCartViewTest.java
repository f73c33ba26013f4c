/*
 * Feeds one floating cart view the cart counts 0, 99 and 100 in turn through setData, and checks
 * the badge's visibility and text after each.
 */
package com.pelsavia.app.services.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.api.output.FloatCartOutput;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.services.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cart count badge of the floating cart button on the store, search and product pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatCartViewTest {

    @Test
    public void cartBadgeHidesAtZeroAndCapsAbove99() {
        Utils.init(RuntimeEnvironment.getApplication());
        FloatCartView view = new FloatCartView(RuntimeEnvironment.getApplication());
        TextView badge = view.findViewById(R.id.tv_cart_number);

        // Zero items: the badge is hidden rather than showing a 0.
        view.setData(cart(0));
        assertEquals(View.GONE, badge.getVisibility());

        // 99 is the largest count printed as it is, and the same view shows its badge again after
        // being hidden.
        view.setData(cart(99));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99", badge.getText().toString());

        // 100 is the first count over the cap, so the badge text becomes "99+".
        view.setData(cart(100));
        assertEquals("99+", badge.getText().toString());
    }

    /**
     * Only the count is set on the cart response, since the badge reads nothing else in these
     * checks.
     */
    private static FloatCartOutput cart(int count) {
        FloatCartOutput cart = new FloatCartOutput();
        cart.setCartCounts(count);
        return cart;
    }
}
