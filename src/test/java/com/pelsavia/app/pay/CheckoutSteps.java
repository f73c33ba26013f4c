package com.pelsavia.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.utils.CommonUtils;

import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import unnamed.ViewResourceIds;

/**
 * Steps the checkout and payment tests share: a guest (signed in silently, as adding from a
 * product does) with two items in the cart on the Bag tab, and the way from the cart through the
 * review page to the cashier. The amounts are the stand-in's, computed from the seed prices: a
 * Floral Wrap Summer Dress at 24.99 and two T-shirts at 6.99 make 38.97, with 4.99 shipping
 * under 39.
 */
public final class CheckoutSteps {

    public static final String EMAIL = "ann@example.com";

    private CheckoutSteps() {
    }

    /** From the start to the Bag tab with two items; the guest has a saved address if asked. */
    public static AppRun toCartWithTwoItems(boolean withAddress) throws Exception {
        return toCartWithTwoItems(withAddress ? "GB" : null);
    }

    /**
     * The same with the saved address in this country (GB: London, DE: Berlin, the web cashier's
     * country), or none for null.
     */
    public static AppRun toCartWithTwoItems(String country) throws Exception {
        AppRun run = AppRun.toMain();
        Dialog newUserCoupons = ShadowDialog.getLatestDialog();
        if (newUserCoupons != null) {
            newUserCoupons.dismiss();
        }
        CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<>(run.activity())).build());
        run.idle(Duration.ofSeconds(2));
        if (country != null) {
            address(run, country);
        }
        add(run, "1001", 100101L, 1);
        add(run, "1005", 100501L, 2);
        run.tap("Bag");
        run.idle(Duration.ofSeconds(2));
        return run;
    }

    /** Saves a delivery address in this country (GB: London, DE: Berlin) for the signed-in user. */
    public static void address(AppRun run, String country) {
        boolean gb = country.equals("GB");
        AddressInput a = new AddressInput();
        a.setFirstName("Ann");
        a.setLastName("Lee");
        a.setMobileAreaCode(gb ? "44" : "49");
        a.setMobile(gb ? "07700900123" : "15112345678");
        a.setEmail(EMAIL);
        a.setCountryCode(country);
        a.setCountryName(gb ? "United Kingdom" : "Germany");
        a.setStateName(gb ? "Greater London" : "Berlin");
        a.setCity(gb ? "London" : "Berlin");
        a.setAddress1(gb ? "1 High Street" : "Unter den Linden 1");
        a.setZipCode(gb ? "N1 1AA" : "10117");
        API.addAddress(run.activity(), a, new ResponseListener<JsonResponse<AddAddressOutput>>() {
            @Override
            public void onSuccess(JsonResponse<AddAddressOutput> response) {
            }
        });
    }

    public static void add(AppRun run, String goodsId, long skuId, int num) throws Exception {
        GoodsOrderInfoOutput line = new GoodsOrderInfoOutput();
        line.setGoodsId(goodsId);
        line.setSkuId(skuId);
        line.setNum(num);
        API.addCart(run.activity(), Collections.singletonList(line), new ResponseListener<JsonResponse<GoodsOrderInfoOutput>>() {
            @Override
            public void onSuccess(JsonResponse<GoodsOrderInfoOutput> response) {
            }
        });
        run.idle(Duration.ofSeconds(1));
    }

    /** Check out from the cart and place the order: the cashier opens. */
    public static Activity checkoutToCashier(AppRun run) throws Exception {
        run.tap("Check out");
        assertEquals("NewReviewOrderActivity", run.follow().getClass().getSimpleName());
        run.idle(Duration.ofSeconds(2));
        List<String> review = run.texts();
        assertTrue(review.toString(), review.contains("Ann Lee"));
        assertTrue(review.toString(), review.toString().contains("Total US $43.96"));
        run.activity().findViewById(ViewResourceIds.tv_place_order).performClick();
        Activity cashier = run.follow();
        assertEquals("CashierActivity2", cashier.getClass().getSimpleName());
        run.idle(Duration.ofSeconds(2));
        return cashier;
    }

    public static int requests(AppRun run, String call) {
        int n = 0;
        for (String r : run.server.requests()) {
            n += r.startsWith(call) ? 1 : 0;
        }
        return n;
    }

}
