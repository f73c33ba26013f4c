package com.pelsavia.app.services.widget.viewpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The banners of the home, search and product pages: pages cycle, and every position given out
 * (page listener, item click) is the position in the banner's data, which the pages use to pick
 * the item to open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvenientBannerTest {

    /** The pager makes its pages only while on a window. */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> selected = new ArrayList<>();
    private final List<Integer> clicks = new ArrayList<>();

    private ConvenientBanner<String> banner(boolean loop, String... items) {
        ConvenientBanner<String> banner = new ConvenientBanner<>(activity);
        activity.setContentView(banner);
        banner.setCanLoop(loop);
        banner.setPages((BlissViewHolderCreator<Holder<String>>) TextHolder::new, Arrays.asList(items));
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        banner.setOnItemClickListener(clicks::add);
        idle(0);
        return banner;
    }

    /** A looping banner goes back from the first page to the last and on from the last to the first. */
    @Test
    public void loopingPagesWrapBothWays() {
        ConvenientBanner<String> banner = banner(true, "a", "b", "c");
        ViewPager pager = banner.getViewPager();
        assertEquals(0, banner.getCurrentItem());

        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        assertEquals(2, banner.getCurrentItem());
        pageShowing(pager, "c").performClick();
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);

        assertEquals(Arrays.asList(2, 0, 1), selected);
        assertEquals(Arrays.asList(2), clicks);
    }

    /**
     * Turning moves one page per interval and from the last page back to the first, even without
     * looping; a finger on the banner holds it until lifted.
     */
    @Test
    public void turningCyclesAndPausesUnderAFinger() {
        ConvenientBanner<String> banner = banner(false, "a", "b");
        banner.startTurning(1000);
        idle(1000);
        assertEquals(1, banner.getCurrentItem());
        idle(1000);
        assertEquals(0, banner.getCurrentItem());

        touch(banner, MotionEvent.ACTION_DOWN);
        idle(3000);
        assertEquals(0, banner.getCurrentItem());
        touch(banner, MotionEvent.ACTION_UP);
        idle(1000);
        assertEquals(1, banner.getCurrentItem());
        assertEquals(Arrays.asList(1, 0, 1), selected);
    }

    private static View pageShowing(ViewPager pager, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 150, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static class TextHolder implements Holder<String> {
        private TextView view;

        @Override
        public View createView(Context context, int position) {
            view = new TextView(context);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            view.setText(data);
        }
    }
}
