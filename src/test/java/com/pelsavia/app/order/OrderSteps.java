package com.pelsavia.app.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.pay.CheckoutSteps;

import java.time.Duration;
import java.util.List;

import unnamed.ViewResourceIds;

/**
 * Steps the order tests share: an order placed from the cart through checkout (CheckoutSteps) and
 * paid by cash on delivery with the mailed code, and finding a row and tapping it.
 */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** Two items checked out and paid by cash on delivery: the result page shows. */
    static AppRun paidOrder() throws Exception {
        AppRun run = CheckoutSteps.toCartWithTwoItems(true);
        Activity cashier = CheckoutSteps.checkoutToCashier(run);
        run.tap("Cash on delivery");
        cashier.findViewById(ViewResourceIds.tv_cashier_payment).performClick();
        run.idle(Duration.ofSeconds(2));
        Dialog codeDialog = run.shown("PayEmailCodeDialog");
        List<String> mails = run.server.mailsTo(CheckoutSteps.EMAIL);
        String code = mails.get(mails.size() - 1).replaceAll("(?s).*code: (\\d+).*", "$1");
        ((EditText) codeDialog.findViewById(ViewResourceIds.et_entry_code)).setText(code);
        codeDialog.findViewById(ViewResourceIds.tv_code_confirm).performClick();
        assertEquals("SuccessPaymentActivity", run.follow().getClass().getSimpleName());
        run.idle(Duration.ofSeconds(2));
        // The membership the first order earned.
        run.shown("CheckMembershipInfoDialog").dismiss();
        return run;
    }

    /** Taps the view showing this text on a screen open under the top one (a person goes back to it). */
    public static void tapOn(AppRun run, Activity screen, String text) throws InterruptedException {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        run.idle(Duration.ofSeconds(1));
    }

    /** From the Me tab, the first saved address's city edited in the address book: the book's texts after saving. */
    public static List<String> editSavedCity(AppRun run, Activity main, String city) throws Exception {
        main.findViewById(com.pelsavia.app.R.id.tv_mine_address).performClick();
        Activity book = run.follow();
        run.idle(Duration.ofSeconds(1));
        ((RecyclerView) book.findViewById(com.pelsavia.app.R.id.refresh_recyclerView)).getChildAt(0).performClick();
        Activity edit = run.follow();
        run.idle(Duration.ofSeconds(1));
        ((EditText) edit.findViewById(com.pelsavia.app.R.id.et_address_city)).setText(city);
        edit.findViewById(com.pelsavia.app.R.id.tv_address_save).performClick();
        run.idle(Duration.ofSeconds(2));
        return AppRun.texts(book.getWindow().getDecorView());
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lets the screen draw for a second, as a device does: a pager scrolls to the tab chosen only
     * while it is drawn.
     */
    static void frames(AppRun run) throws InterruptedException {
        View root = run.activity().getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            run.idle(Duration.ofMillis(50));
            root.draw(canvas);
        }
    }

    /** Taps the list row (of the current screen) that shows this text. */
    static void tapRow(AppRun run, String text) throws InterruptedException {
        View row = find(run.activity().getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        run.idle(Duration.ofSeconds(1));
    }
}
