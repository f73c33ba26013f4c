package com.pelsavia.app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.AddressInput;
import com.pelsavia.app.api.output.AddAddressOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.login.AccountSteps;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.utils.CommonUtils;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import unnamed.ViewResourceIds;

/**
 * A team buy paid from the app's start: a shopper starts a team buy on the product page at the team
 * price and, once the card has paid, lands on the group's host page; a second shopper opens the
 * group's link, signs in, pays at the same price, and the group is complete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamBuyPayTest {

    @After
    public void resetStandIns() {
        PaymentSheet.setTestResult(null);
    }

    /**
     * The group shows at the top of the invite page once its calls have come back; the page is
     * taller than the screen, so a person scrolls up to see it.
     */
    private static void top(AppRun run, Activity invite, String text) throws Exception {
        for (int wait = 0; wait < 20 && !run.texts().contains(text); wait++) {
            ((RefreshLoadRecyclerView) invite.findViewById(R.id.recycler_view)).getRecyclerView().scrollToPosition(0);
            run.idle(Duration.ofMillis(500));
        }
    }

    private static void address(AppRun run, String name, String mobile) throws Exception {
        AddressInput a = new AddressInput();
        a.setFirstName(name);
        a.setLastName("Lee");
        a.setMobileAreaCode("44");
        a.setMobile(mobile);
        a.setEmail(name.toLowerCase() + "@example.com");
        a.setCountryCode("GB");
        a.setCountryName("United Kingdom");
        a.setStateName("Greater London");
        a.setCity("London");
        a.setAddress1("1 High Street");
        a.setZipCode("N1 1AA");
        API.addAddress(run.activity(), a, new ResponseListener<JsonResponse<AddAddressOutput>>() {
            @Override
            public void onSuccess(JsonResponse<AddAddressOutput> response) {
            }
        });
        run.idle(Duration.ofSeconds(1));
    }

    /**
     * In the open team-buy SKU dialog: a blouse in ivory, size S, checked out and paid by card;
     * with the buyer's wallet credits (5.00) paying part of it when they have them.
     */
    private static Activity buyIvorySAndPay(AppRun run, boolean credits) throws Exception {
        run.tap("Ivory");
        run.tap("S");
        run.tap("Confirm");
        Activity review = run.follow();
        run.idle(Duration.ofSeconds(1));
        // The team price 14.99 and 4.99 shipping.
        assertTrue(run.texts().toString(), run.texts().toString().contains(credits ? "Total US $14.98" : "Total US $19.98"));
        if (credits) {
            // The wallet row opens the credits' dialog: not using them, the total is back to 19.98.
            for (int i = 0; i < 10 && !run.texts().contains("Wallet"); i++) {
                review.findViewById(com.pelsavia.app.services.R.id.recycler_view_noload).scrollBy(0, 300);
                run.idle(Duration.ofMillis(300));
            }
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Wallet", "-US $5.00")));
            review.findViewById(R.id.rl_wallet_container).performClick();
            run.idle(Duration.ofMillis(500));
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Payment credits: 5.00", "Use 5.00 for this order")));
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_select).performClick();
            run.tap("Confirm");
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().toString().contains("Total US $19.98") && !run.texts().contains("-US $5.00"));
            review.findViewById(R.id.rl_wallet_container).performClick();
            run.idle(Duration.ofMillis(500));
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_select).performClick();
            run.tap("Confirm");
            run.idle(Duration.ofSeconds(1));
            assertTrue(run.texts().toString(), run.texts().toString().contains("Total US $14.98"));
        }
        review.findViewById(ViewResourceIds.tv_place_order).performClick();
        Activity cashier = run.follow();
        assertEquals("CashierActivity2", cashier.getClass().getSimpleName());
        run.idle(Duration.ofSeconds(1));
        assertTrue(run.texts().toString(), run.texts().contains(credits ? "US $14.98" : "US $19.98"));
        cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
        Activity next = run.follow();
        run.idle(Duration.ofSeconds(1));
        return next;
    }

    @Test
    public void startAGroupByPayingAndAFriendCompletesIt() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            CommonUtils.autoRegisterLogin(CommonUtils.AutoLoginBuilderRequest.builder(new WeakReference<>(run.activity())).build());
            run.idle(Duration.ofSeconds(2));
            address(run, "Ann", "07700900123");
            PaymentSheet.setTestResult(new PaymentSheetResult.Completed());
            run.server.setPaymentResult("SUCCESS");

            // The starter: the team price on the product page, paid, then the group's host page.
            Activity product = TeamBuyTest.open(run, "pelsavia://approuter/oldGoodsDetail?goodsId=1007", "OldProductDetailsActivity");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("US $19.99", "Buy alone", "US $14.99", "Team buy")));
            // The bottom bar's Team buy (the price row of the page has a team list of the same id).
            product.findViewById(R.id.ll_button_container_new).findViewById(R.id.layout_team_buy).performClick();
            run.idle(Duration.ofSeconds(1));
            Activity host = buyIvorySAndPay(run, false);
            assertEquals("TeamBuyInviteActivity", host.getClass().getSimpleName());
            top(run, host, "1 more buyer needed");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Host an invite", "1 more buyer needed")));
            String group = host.getIntent().getStringExtra("team_buy_id");

            // A friend opens the group's link, signs in, and pays at the team price, part of it with her wallet credits.
            App.getInstance().getUser_2().removeUserData();
            Activity invite = TeamBuyTest.open(run, "pelsavia://approuter/groupon?grouponId=" + group, "TeamBuyInviteActivity");
            top(run, invite, "Host");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("Host", "Check out to join before the time runs out")));
            invite.findViewById(R.id.layout_checkout).performClick();
            run.idle(Duration.ofSeconds(1));
            AccountSteps.signInByEmail(run, run.follow(), "demo@example.com", "demo1234");
            address(run, "Dana", "07700900456");
            assertEquals("SuccessPaymentActivity", buyIvorySAndPay(run, true).getClass().getSimpleName());

            // Two buyers: the group is complete.
            invite = TeamBuyTest.open(run, "pelsavia://approuter/groupon?grouponId=" + group, "TeamBuyInviteActivity");
            // The result page's membership notice is still up over it.
            popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            top(run, invite, "This deal is complete");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("This deal is complete", "Team buy has ended")));
        }
    }
}
