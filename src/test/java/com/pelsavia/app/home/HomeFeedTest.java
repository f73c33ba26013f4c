/*
 * Robolectric tests that start the app on its main screen through AppRun, close any dialogs shown
 * at start, then drive the home feed's views directly: they find the goods grid, drag the refresh
 * layout, long-press cards and trigger refreshes. A depth-first search finds views by predicate,
 * and counting the test server's logged requests shows whether a new goods page was fetched. One
 * test swaps the static API.apiService for a chain of dynamic proxies that edits a response, and
 * puts the real service back in a finally block so later code sees it again.
 */
package com.pelsavia.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.APIService;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.api.output.HomeComponentOutput;
import com.pelsavia.app.home.ui.adapter.HomeGridProductAdapter;
import com.pelsavia.app.home.ui.adapter.TabPagerAdapter;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.services.manager.HomeDataCacheManager;
import com.pelsavia.app.services.utils.PayUtils;
import com.pelsavia.app.services.widget.ProductItemRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home feed: the goods grid under the home components, the next page on a swipe to
 * its end, and the "not interested" reasons on a card only after a long press on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest {

    /**
     * Pre-order depth-first search: the given view is tested before its children, and children are
     * walked in index order, so the first match in that order wins; null comes back when nothing
     * in the tree matches.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Counts only successful goods-page requests the test server logged, so the difference between
     * two calls is the number of pages fetched in between.
     */
    private static long pages(AppRun run) {
        return run.server.requests().stream().filter(s -> s.equals("POST /cms/pageTab/pageGoods -> 0000")).count();
    }

    /**
     * Walks only the grid's laid-out children, not all adapter data; a card counts once however
     * many shown "Not interested" views it holds, because anyMatch stops at the first.
     */
    private static int cardsShowingReasons(RecyclerView grid) {
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            grid.getChildAt(i).findViewsWithText(found, "Not interested", View.FIND_VIEWS_WITH_TEXT);
            n += found.stream().anyMatch(View::isShown) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void gridLoadsMoreOnSwipeAndShowsReasonsOnLongPress() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // Iterates over a copy so dismissing a dialog cannot change the list being walked; an
            // open dialog would otherwise cover the feed.
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            run.idle(Duration.ofSeconds(1));
            View root = run.activity().getWindow().getDecorView();
            RecyclerView grid = (RecyclerView) find(root, v -> v instanceof RecyclerView && v.isShown()
                    && ((RecyclerView) v).getAdapter() instanceof HomeGridProductAdapter);
            assertNotNull(grid);
            // The search bar above takes the row's width left of the photo search.
            assertTrue(find(root, v -> v.getId() == R.id.et_home_search).getWidth() > root.getWidth() / 2);
            HomeGridProductAdapter adapter = (HomeGridProductAdapter) grid.getAdapter();
            assertTrue(adapter.getData().size() > 10);
            // The cards come without reasons: none is covered by the panel.
            assertTrue(adapter.getData().stream().noneMatch(item -> item.getData() instanceof GoodsListOutput
                    && ((GoodsListOutput) item.getData()).getFeedbackReasonOutputList() != null));

            // Swipes up until the grid's end: the next page is asked for.
            View refresh = find(root, v -> v.getClass().getSimpleName().equals("SmartRefreshLayout") && v.isShown());
            // Baseline taken before any swipe, so a page loaded during start-up is not counted.
            long before = pages(run);
            // Stops at the first swipe that brings a new page request, or after 15 swipes; the
            // assertion below then requires exactly one new page, so a swipe that fetched two
            // would fail.
            for (int k = 0; k < 15 && pages(run) == before; k++) {
                long t = SystemClock.uptimeMillis();
                // One swipe: down at y=550, then 25 moves from y=540 to y=60 in 20-pixel steps, 8
                // ms apart, then up at y=60, an upward drag of 490 pixels at x=180.
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 180, 550, 0));
                for (int y = 540; y >= 60; y -= 20) {
                    t += 8;
                    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 180, y, 0));
                }
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 8, MotionEvent.ACTION_UP, 180, 60, 0));
                // Gives the load-more request and the grid's layout time to finish before the
                // count is read again.
                run.idle(Duration.ofMillis(600));
            }
            assertEquals(before + 1, pages(run));

            // A long press puts the reasons from the server's settings on that card alone.
            assertEquals(0, cardsShowingReasons(grid));
            // Index 2 is a laid-out child of the grid, not adapter position 2.
            grid.getChildAt(2).performLongClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals(1, cardsShowingReasons(grid));
        }
    }

    @Test
    public void cardShowsMarketPriceAboveItsPrice() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            run.idle(Duration.ofSeconds(1));
            View root = run.activity().getWindow().getDecorView();
            RecyclerView grid = (RecyclerView) find(root, v -> v instanceof RecyclerView && v.isShown()
                    && ((RecyclerView) v).getAdapter() instanceof HomeGridProductAdapter);
            HomeGridProductAdapter adapter = (HomeGridProductAdapter) grid.getAdapter();
            // A card whose market price is above its price shows that price, struck through.
            int shown = 0;
            for (int i = 0; i < grid.getChildCount(); i++) {
                View card = grid.getChildAt(i);
                // Turns the child's adapter position into a data index by removing the headers;
                // with one header, adapter position 3 is data index 2.
                int pos = grid.getChildAdapterPosition(card) - adapter.getHeaderLayoutCount();
                // Headers, rows past the data and items that are not goods are skipped, as they
                // carry no prices to compare.
                if (pos < 0 || pos >= adapter.getData().size() || !(adapter.getData().get(pos).getData() instanceof GoodsListOutput)) {
                    continue;
                }
                GoodsListOutput goods = (GoodsListOutput) adapter.getData().get(pos).getData();
                View item = find(card, v -> v instanceof ProductItemRelativeLayout);
                // Only cards where PayUtils decides the market price should show are checked; the
                // rest are passed over.
                if (item == null || !PayUtils.isShowMarketPrice(goods.getPrice(), goods.getMarketPrice())) {
                    continue;
                }
                TextView market = item.findViewById(R.id.tv_goods_markPrice);
                assertEquals(View.VISIBLE, market.getVisibility());
                assertEquals(PayUtils.getPrice(goods.getMarketPrice()), market.getText().toString());
                shown++;
            }
            // At least one card must have been checked, so the test cannot pass with nothing
            // compared.
            assertTrue(shown > 0);
        }
    }

    @Test
    public void pullToRefreshKeepsOneTabListenerAndEndsWhenItFails() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            run.idle(Duration.ofSeconds(1));
            View root = run.activity().getWindow().getDecorView();
            SmartRefreshLayout refresh = (SmartRefreshLayout) find(root, v -> v instanceof SmartRefreshLayout && v.isShown());
            // Two pulls to refresh build the goods tabs again; a switch of tab then reports one click.
            for (int i = 0; i < 2; i++) {
                // Each refresh is given three seconds to finish before the next starts, so the two
                // rebuilds of the goods tabs do not overlap.
                refresh.autoRefresh();
                run.idle(Duration.ofSeconds(3));
            }
            ViewPager tabs = (ViewPager) find(refresh, v -> v instanceof ViewPager && ((ViewPager) v).getAdapter() instanceof TabPagerAdapter);
            // Clears earlier logs so only those written by the tab switch below are counted.
            ShadowLog.clear();
            tabs.setCurrentItem(1);
            run.idle(Duration.ofSeconds(1));
            // Exactly one clickSPM log for goodsCatTab; a count of two would mean the tab change
            // was reported twice after the rebuilds.
            assertEquals(1, ShadowLog.getLogsForTag("AppsFlyerLib").stream()
                    .filter(l -> l.msg.startsWith("clickSPM") && l.msg.contains("goodsCatTab")).count());

            // On the next home tab (not cached), a refresh with the server gone still ends.
            View homeTabs = refresh;
            // Climbs from the refresh layout to its nearest ViewPager ancestor, the pager holding
            // the home tabs.
            while (!(homeTabs instanceof ViewPager)) {
                homeTabs = (View) homeTabs.getParent();
            }
            ((ViewPager) homeTabs).setCurrentItem(1, false);
            run.idle(Duration.ofSeconds(1));
            // getGlobalVisibleRect is true only for a view with some area on screen, so a page
            // laid out beside the current one is passed over.
            SmartRefreshLayout women = (SmartRefreshLayout) find(root, v -> v instanceof SmartRefreshLayout && v.getGlobalVisibleRect(new Rect()));
            // Stopping the server first makes the refresh request fail.
            run.server.stop();
            women.autoRefresh();
            run.idle(Duration.ofSeconds(3));
            // State None means the refresh ended even though its request failed.
            assertEquals(RefreshState.None, women.getState());
        }
    }

    @Test
    public void componentListWithANullEntryStillShows() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            // From here the server's component list starts with a null entry.
            APIService service = API.apiService;
            // Every call is forwarded to the saved service; only the Call from
            // getHomeGoodsComponentList is wrapped.
            API.apiService = (APIService) Proxy.newProxyInstance(APIService.class.getClassLoader(), new Class<?>[]{APIService.class}, (p, m, a) -> {
                Object call = m.invoke(service, a);
                return !m.getName().equals("getHomeGoodsComponentList") ? call : Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class}, (p2, m2, a2) -> {
                    // Only enqueue is intercepted: its callback is replaced by one that inserts a
                    // null at index 0 of the response data before handing the response on, while
                    // onFailure and other methods pass through unchanged.
                    if (m2.getName().equals("enqueue")) {
                        Object to = a2[0];
                        a2[0] = Proxy.newProxyInstance(Callback.class.getClassLoader(), new Class<?>[]{Callback.class}, (p3, m3, a3) -> {
                            if (m3.getName().equals("onResponse")) {
                                ((JsonResponse<List<HomeComponentOutput>>) ((Response<?>) a3[1]).body()).getData().add(0, null);
                            }
                            return m3.invoke(to, a3);
                        });
                    }
                    return m2.invoke(call, a2);
                });
            });
            // The finally block puts the real service back even when an assertion fails.
            try {
                View root = run.activity().getWindow().getDecorView();
                SmartRefreshLayout refresh = (SmartRefreshLayout) find(root, v -> v instanceof SmartRefreshLayout && v.isShown());
                refresh.autoRefresh();
                run.idle(Duration.ofSeconds(3));
                // The tabs still showing after the refresh means the null entry did not stop the
                // home page from being built.
                assertTrue(find(refresh, v -> v instanceof ViewPager && ((ViewPager) v).getAdapter() instanceof TabPagerAdapter).isShown());
                // The new answer is kept for the next start, its null entry with it.
                assertNull(HomeDataCacheManager.getHomeComponentListCache(1).get(0));
            } finally {
                API.apiService = service;
            }
        }
    }
}
