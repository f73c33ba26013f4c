package com.pelsavia.app.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.event.CashierEvent;
import com.pelsavia.app.services.widget.dialog.SuggestUpgradeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
 * From the app's start: pelsavia://approuter links opened from outside go through
 * SchemeBridgeActivity to the page their path names, with the link handed on; a page that needs
 * an account sends a guest to sign-in; /callback is handed to the cashier as a CashierEvent; an
 * unknown path asks to upgrade the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeepLinkTest {

    public final List<CashierEvent> cashier = new ArrayList<>();

    @Subscribe
    public void onCashier(CashierEvent event) {
        cashier.add(event);
    }

    @Test
    public void linksOpenTheirPagesGateAndFallBack() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Activity page = open(run, "pelsavia://approuter/shoplist");
            assertEquals("QualityStoreActivity", page.getClass().getSimpleName());
            page = open(run, "pelsavia://approuter/goodsDetail?goodsId=1003");
            assertEquals("ProductDetailsActivity", page.getClass().getSimpleName());
            assertEquals("pelsavia://approuter/goodsDetail?goodsId=1003", page.getIntent().getStringExtra("scheme_path"));
            page = open(run, "pelsavia://approuter/history");
            // The guest has no account: the page waits behind sign-in.
            assertEquals("LoginActivity", page.getClass().getSimpleName());

            EventBus.getDefault().register(this);
            run.activity().startActivity(link("pelsavia://approuter/callback?status=paid"));
            page = run.follow();
            run.idle(Duration.ofMillis(300));
            assertTrue(page.isFinishing());
            assertEquals(1, cashier.size());
            assertEquals(CashierEvent.RESULT, cashier.get(0).getType());
            assertEquals("pelsavia://approuter/callback?status=paid", cashier.get(0).getData());
            EventBus.getDefault().unregister(this);

            run.activity().startActivity(link("pelsavia://approuter/noSuchPage"));
            run.follow();
            run.idle(Duration.ofMillis(500));
            assertTrue(ShadowDialog.getLatestDialog() instanceof SuggestUpgradeDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** A home link opens the tab its showIndex names, also when its jumpCode names no tab. */
    @Test
    public void homeLinkOpensTheTabItNames() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            run.activity().startActivity(link("pelsavia://approuter/home?showIndex=2&jumpCode=home-living"));
            run.followUntil("MainActivity");
            run.idle(Duration.ofSeconds(3));
            ViewPager tabs = run.activity().findViewById(R.id.home_viewPager);
            assertEquals(2, tabs.getCurrentItem());
        }
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens the link from outside: the bridge, then the page it starts. */
    private static Activity open(AppRun run, String url) throws Exception {
        run.activity().startActivity(link(url));
        Activity bridge = run.follow();
        assertEquals("SchemeBridgeActivity", bridge.getClass().getSimpleName());
        return run.follow();
    }
}
