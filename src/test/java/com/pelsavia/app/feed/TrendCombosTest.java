/*
 * Drives the app from its start to the Women tab, opens the first post of the outfit strip and
 * checks the trend page that follows. On that page it checks which goods are listed and their
 * order after a sort, scrolls back up to the trend's head and opens all combos from View more.
 * There it switches to the second trend and checks that only that trend's posts show on its page.
 * The helpers read what is on screen: all non-empty texts under a view, the goods names of the
 * rows laid out in a list, and the text of one view found by id.
 */
package com.pelsavia.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * From the app's start: the Women tab's outfit strip opens a trend's page (its head, its
 * combos and the goods they wear, sorted by sales on a tap); View more opens all combos by trend.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrendCombosTest {

    @Test
    public void trendPageAndCombosByTrend() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // Clears the dialogs shown at start so later taps reach the screen beneath; a copy of
            // the list is walked, not the list itself.
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            run.idle(Duration.ofSeconds(1));
            run.tap("Women");
            run.idle(Duration.ofSeconds(2));
            RecyclerView strip = run.activity().findViewById(R.id.trend_recyclerView);
            // The strip's grandparent is the whole component, which also holds the title that is
            // checked next.
            View component = (View) strip.getParent().getParent();
            assertEquals("Outfit ideas", firstText(component, R.id.tv_trend_title));
            // Four posts and View more.
            assertEquals(5, strip.getAdapter().getItemCount());
            strip.getChildAt(0).performClick();
            Activity trend = run.followUntil("TrendGoodsActivity");

            // Its goods: those the trend's combos wear, then their categories'.
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("#Summer Linen"));
            RecyclerView goods = trend.findViewById(R.id.rl_sale_recyclerView);
            // Only rows currently laid out are read, so these checks cover the visible goods, not
            // every item in the adapter.
            List<String> names = names(goods);
            assertTrue(names.toString(), names.contains("Linen Midi Sundress") && names.contains("Organic Cotton Crew T-Shirt"));
            assertFalse(names.toString(), names.contains("Non-Stick Frying Pan"));
            run.tap("Top sales");
            run.idle(Duration.ofSeconds(2));
            // After the sort the best seller must head the list, though before it other goods may
            // come first.
            assertEquals("Organic Cotton Crew T-Shirt", names(goods).get(0));

            // Above the goods: the trend's head and its combos strip with View more.
            trend.findViewById(R.id.category_scroller_layout).scrollTo(0, 0);
            run.idle(Duration.ofSeconds(1));
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Light layers for warm days"));
            // The trend has two combos; the strip's count comes from its adapter, so it holds even
            // for rows not laid out.
            assertEquals(2, ((RecyclerView) trend.findViewById(R.id.trend_post_recyclerView)).getAdapter().getItemCount());
            run.tap("View more");
            Activity combos = run.followUntil("TrendCombosActivity");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Summer Linen") && shown.contains("Cozy Home"));
            assertTrue(shown.toString(), shown.contains("Linen days at the beach"));
            assertFalse(shown.toString(), shown.contains("A warm reading corner"));
            run.tap("Cozy Home");
            run.idle(Duration.ofSeconds(2));
            ViewPager pager = combos.findViewById(R.id.trend_viewPager);
            assertEquals(1, pager.getCurrentItem());
            // Reads the second page's own view, since the pager may still keep the first page and
            // its texts would mix in.
            shown = texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView());
            assertTrue(shown.toString(), shown.contains("A warm reading corner"));
            assertFalse(shown.toString(), shown.contains("Linen days at the beach"));
        }
    }

    /**
     * Depth-first, a view's own text before its children's; empty texts are skipped.
     */
    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            l.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                l.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return l;
    }

    /**
     * Rows without a goods name view, such as headers, give null and are left out.
     */
    private static List<String> names(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = firstText(list.getChildAt(i), R.id.tv_goods_name);
            if (name != null) {
                l.add(name);
            }
        }
        return l;
    }

    /**
     * Returns null when the card has no view with that id, so callers can skip such rows.
     */
    private static String firstText(View card, int id) {
        View v = card.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
