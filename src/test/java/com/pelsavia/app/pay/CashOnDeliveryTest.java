package com.pelsavia.app.pay;

import static com.pelsavia.app.pay.CheckoutSteps.EMAIL;
import static com.pelsavia.app.pay.CheckoutSteps.checkoutToCashier;
import static com.pelsavia.app.pay.CheckoutSteps.requests;
import static com.pelsavia.app.pay.CheckoutSteps.toCartWithTwoItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.widget.dialog.AccountVerifySuccessDialog;
import com.pelsavia.app.services.widget.dialog.VerifyUserInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import unnamed.ViewResourceIds;

/**
 * From the app's start: two cart lines checked out, the order placed with the
 * saved address, paid by cash on delivery in the native cashier with the code the stand-in
 * e-mails (a wrong code refused first), then the result page with the membership it earned, where
 * the guest activates the account with the order's e-mail (a wrong code refused first), and
 * the account stays shown ready when the order's address is edited after, and the order keeps that
 * address when the saved one is edited again in the address book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashOnDeliveryTest {

    @Test
    public void cartOrderPaidByCashOnDeliveryWithTheMailedCode() throws Exception {
        try (AppRun run = toCartWithTwoItems(true)) {
            Activity cashier = checkoutToCashier(run);
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.containsAll(List.of("US $43.96", "US $38.97", "US $4.99", "Cash on delivery")));
            // Cash on delivery adds its fee to what is paid.
            run.tap("Cash on delivery");
            assertTrue(run.texts().toString(), run.texts().containsAll(List.of("US $45.96", "US $2.00")));
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            run.idle(Duration.ofSeconds(2));
            Dialog codeDialog = run.shown("PayEmailCodeDialog");
            assertTrue(run.texts().toString(), run.texts().contains("We will email " + EMAIL + " about your order."));
            List<String> mails = run.server.mailsTo(EMAIL);
            assertEquals(1, mails.size());
            String code = mails.get(0).replaceAll("(?s).*code: (\\d+).*", "$1");

            // A wrong code is refused: the dialog stays with its warning and nothing opens.
            EditText entry = codeDialog.findViewById(ViewResourceIds.et_entry_code);
            entry.setText(code.equals("000000") ? "111111" : "000000");
            codeDialog.findViewById(ViewResourceIds.tv_code_confirm).performClick();
            run.idle(Duration.ofSeconds(1));
            assertTrue(codeDialog.isShowing());
            assertTrue(codeDialog.findViewById(ViewResourceIds.ll_warn_container).isShown());

            // The mailed code confirms the order: the result page, with the membership it earned.
            entry.setText(code);
            codeDialog.findViewById(ViewResourceIds.tv_code_confirm).performClick();
            assertEquals("SuccessPaymentActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(3));
            run.shown("CheckMembershipInfoDialog");
            assertTrue(run.texts().toString(), run.texts().contains("You are now a Silver member"));
            ShadowDialog.getLatestDialog().dismiss();
            List<String> result = run.texts();
            assertTrue(result.toString(), result.containsAll(List.of("Payment successful", "You paid US $45.96")));
            assertEquals(1, requests(run, "POST /payment/callback/cod -> 90200012"));
            assertEquals(1, requests(run, "POST /payment/callback/cod -> 0000"));

            // The result page asks the guest to activate the account with the order's e-mail.
            assertTrue(result.toString(), result.containsAll(List.of("Verify your account", EMAIL)));
            run.tap("Verify now");
            Dialog verify = ShadowDialog.getLatestDialog();
            assertTrue(verify instanceof VerifyUserInfoDialog);
            assertEquals(EMAIL, ((TextView) verify.findViewById(R.id.tv_email)).getText().toString());
            verify.findViewById(R.id.rt_submit).performClick();
            run.idle(Duration.ofSeconds(1));
            String mail = run.server.lastMessage(EMAIL);
            TextView typed = verify.findViewById(R.id.se_code);
            typed.setText("000000");
            run.idle(Duration.ofSeconds(1));
            assertTrue(verify.isShowing());
            assertEquals("", typed.getText().toString());
            typed.setText(mail.replaceAll("\\D+", ""));
            run.idle(Duration.ofSeconds(1));
            assertFalse(verify.isShowing());
            assertTrue(ShadowDialog.getLatestDialog() instanceof AccountVerifySuccessDialog);

            // The box then shows the account ready, also after the order's address is edited,
            // which brings no second membership notice.
            ShadowDialog.getLatestDialog().dismiss();
            Activity page = run.activity();
            List<String> ready = List.of("Your account is ready", "Get order updates by e-mail", EMAIL, "View account");
            assertTrue(run.texts().toString(), run.texts().containsAll(ready));
            run.tap("Edit");
            Activity form = run.follow();
            run.idle(Duration.ofSeconds(1));
            ((EditText) form.findViewById(com.pelsavia.app.R.id.et_address_city)).setText("York");
            form.findViewById(com.pelsavia.app.R.id.tv_address_save).performClick();
            run.idle(Duration.ofSeconds(2));
            result = AppRun.texts(page.getWindow().getDecorView());
            assertTrue(result.toString(), result.containsAll(ready) && !result.contains("Verify now"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // The saved address edited again in the address book: the order keeps the one it was changed to.
            com.pelsavia.app.order.OrderSteps.tapOn(run, page, "Continue shopping");
            run.follow();
            Activity main = com.pelsavia.app.login.AccountSteps.toMe(run);
            result = com.pelsavia.app.order.OrderSteps.editSavedCity(run, main, "Leeds");
            assertTrue(result.toString(), result.contains("Leeds,Greater London,United Kingdom N1 1AA"));
            com.pelsavia.app.order.OrderSteps.tapOn(run, main, "To ship");
            run.follow();
            run.idle(Duration.ofSeconds(2));
            run.tap("Floral Wrap Summer Dress");
            assertEquals("OrderDetailsActivity", run.follow().getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().contains("York,Greater London,United Kingdom N1 1AA"));
        }
    }

    @Test
    public void codeDialogWaitsForTheCountdownAndATypedCode() throws Exception {
        try (AppRun run = toCartWithTwoItems(true)) {
            Activity cashier = checkoutToCashier(run);
            run.tap("Cash on delivery");
            cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
            run.idle(Duration.ofSeconds(2));
            Dialog codeDialog = run.shown("PayEmailCodeDialog");
            assertEquals(1, run.server.mailsTo(EMAIL).size());
            // The code was just mailed: no resend during the countdown, no confirm before a code is typed.
            assertFalse(codeDialog.findViewById(ViewResourceIds.tv_verification_code).isClickable());
            assertFalse(codeDialog.findViewById(ViewResourceIds.tv_code_confirm).isClickable());
            run.tap("Confirm");
            assertEquals(0, requests(run, "POST /payment/callback/cod"));
            assertTrue(codeDialog.isShowing());
        }
    }
}
