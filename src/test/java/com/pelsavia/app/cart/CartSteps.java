package com.pelsavia.app.cart;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps of the cart's tests that a person takes on the way: closing the new-user offer, a home
 * card's cart icon, the Bag tab, a line's check mark. Each test class starts the app once (the
 * app keeps some state for the life of the JVM).
 */
final class CartSteps {

    private CartSteps() {
    }

    static AppRun toHome() throws Exception {
        AppRun run = AppRun.toMain();
        // The new-user coupon offer shows over the home page; a guest closes it.
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing()) {
            offer.onBackPressed();
            run.idle(Duration.ofSeconds(1));
        }
        return run;
    }

    /** Adds the card's goods, with this value tapped unless it is null (the preselected SKU). */
    static void addFromCard(AppRun run, int card, String value) throws Exception {
        cartIcons(run).get(card).performClick();
        run.idle(Duration.ofSeconds(2));
        if (value != null) {
            choose(run, value);
        }
        confirm(run);
    }

    /** Taps the shown value whose text is exactly this (the SKU dialogs' values are short). */
    static void choose(AppRun run, String value) throws Exception {
        List<View> texts = new ArrayList<>();
        collect(run.top(), texts);
        for (View v : texts) {
            if (v.isShown() && value.contentEquals(((TextView) v).getText())) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                run.idle(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("No value " + value + " shown: " + run.texts());
    }

    /** The SKU dialog's Confirm (its word and its tappable row are apart in the layout so far). */
    static void confirm(AppRun run) throws Exception {
        run.top().findViewById(R.id.ll_confirm).performClick();
        run.idle(Duration.ofSeconds(1));
    }

    static void openBag(AppRun run) throws Exception {
        run.tap("Bag");
        run.idle(Duration.ofSeconds(2));
    }

    static List<View> cartIcons(AppRun run) {
        List<View> icons = new ArrayList<>();
        find(run.activity().getWindow().getDecorView(), R.id.iv_goods_like, icons);
        return icons;
    }

    static List<View> lineChecks(AppRun run) {
        List<View> checks = new ArrayList<>();
        find(run.activity().getWindow().getDecorView(), R.id.iv_info_buy, checks);
        return checks;
    }

    static void find(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    static List<String> texts(Toast toast) {
        List<String> texts = new ArrayList<>();
        if (toast == null) {
            return texts;
        }
        List<View> views = new ArrayList<>();
        collect(toast.getView(), views);
        for (View v : views) {
            if (v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    static void collect(View view, List<View> found) {
        if (view instanceof TextView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
