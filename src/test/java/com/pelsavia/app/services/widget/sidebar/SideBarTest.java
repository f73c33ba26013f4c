package com.pelsavia.app.services.widget.sidebar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter column of the country, area and carrier lists: the letter picked scrolls the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideBarTest {

    private final List<String> picks = new ArrayList<>();

    private SideBar sideBar(int type) {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication());
        bar.setType(type);
        bar.reset(Arrays.asList("A", "B", "C", "D"));
        bar.layout(0, 0, 40, 400);
        bar.setOnLetterChangedListener((position, letter) -> picks.add(position + letter));
        return bar;
    }

    /** Letters share the height; sliding reports each new letter once; a new touch starts over. */
    @Test
    public void touchPicksTheLetterUnderTheFinger() {
        SideBar bar = sideBar(0); // 100 px a letter
        touch(bar, MotionEvent.ACTION_DOWN, 50);
        touch(bar, MotionEvent.ACTION_MOVE, 90);
        touch(bar, MotionEvent.ACTION_MOVE, 150);
        touch(bar, MotionEvent.ACTION_MOVE, 399);
        touch(bar, MotionEvent.ACTION_MOVE, 450);
        touch(bar, MotionEvent.ACTION_UP, 450);
        touch(bar, MotionEvent.ACTION_DOWN, 350);
        assertEquals(Arrays.asList("0A", "1B", "3D", "3D"), picks);
    }

    /** Type 1 (the lists' setting): rows of 18 dp, centred; touches above or below pick nothing. */
    @Test
    public void compactColumnIsCentred() {
        SideBar bar = sideBar(1);
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        float top = (400 - 4 * row) / 2;
        touch(bar, MotionEvent.ACTION_DOWN, top - 1);
        touch(bar, MotionEvent.ACTION_MOVE, top + 2.5f * row);
        touch(bar, MotionEvent.ACTION_MOVE, top + 4 * row + 1);
        assertEquals(Arrays.asList("2C"), picks);
    }

    private static void touch(SideBar bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 20, y, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }
}
