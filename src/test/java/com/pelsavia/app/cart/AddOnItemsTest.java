package com.pelsavia.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewResourceIds;

/**
 * From the app's start: with the new-user coupons claimed, the Bag's coupon bar opens the
 * order-together dialog, whose goods bring the cart over the coupon's threshold; the
 * free-shipping bar opens the add-on items page, which measures the cart's amount against the
 * shipping threshold as goods are added from its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddOnItemsTest {

    @Test
    public void addOnItems() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // A guest account, as the app makes one, claims the new-user coupons (5 off over 20, 10 off over 60).
            CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<>(run.activity())).build());
            run.idle(Duration.ofSeconds(2));
            run.tap("COLLECT");
            ShadowDialog.getLatestDialog().dismiss();
            CartSteps.addFromCard(run, 1, "S");
            CartSteps.openBag(run);
            assertTrue(run.texts().toString(), run.texts().contains("Buy US $13.01 more to get US $20.00-US $5.00 coupon"));

            run.activity().findViewById(ViewResourceIds.rl_cart_coupon).performClick();
            run.idle(Duration.ofSeconds(3));
            Dialog together = ShadowDialog.getLatestDialog();
            assertEquals("OrderTogetherDialog", together.getClass().getSimpleName());
            assertTrue(run.texts().toString(), run.texts().contains("Add items to get US $5.00 off with your coupon"));
            // The first goods, the Glass Food Storage Set (18.99), reaches the coupon.
            List<View> icons = new ArrayList<>();
            CartSteps.find(run.top(), R.id.iv_goods_like, icons);
            icons.get(0).performClick();
            run.idle(Duration.ofSeconds(2));
            CartSteps.confirm(run);
            run.idle(Duration.ofSeconds(2));
            assertEquals("You saved US $5.00 with this coupon!", ((TextView) together.findViewById(R.id.tv_tips)).getText().toString());
            together.dismiss();

            // 6.99 and 18.99 less the 5 off make 20.98.
            run.tap("Add 18.02 more for free shipping");
            assertEquals("OftenBoughtActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(),
                    run.texts().contains("Free shipping from 39.00: Cart total US $20.98,buy US $18.02 more to upgrade"));
            // One Velvet Cushion Cover (5.59) from the list.
            icons.clear();
            CartSteps.find(run.top(), R.id.iv_goods_like, icons);
            icons.get(0).performClick();
            run.idle(Duration.ofSeconds(2));
            CartSteps.choose(run, "+");
            run.top().findViewById(R.id.tv_property_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(),
                    run.texts().contains("Free shipping from 39.00: Cart total US $26.57,buy US $12.43 more to upgrade"));
        }
    }
}
