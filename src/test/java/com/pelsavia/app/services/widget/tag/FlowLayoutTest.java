package com.pelsavia.app.services.widget.tag;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tags of the category page, the filters and the product properties, laid out in lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A child that does not fit in what is left of the line (margins included) starts the next
     * one, a child wider than the line stands alone, a gone child takes no room, and each line is
     * as tall as its tallest child.
     */
    @Test
    public void childrenWrapWhenTheLineIsFull() {
        FlowLayout flow = new FlowLayout(context);
        flow.setPadding(5, 5, 5, 5); // 100 px of line in 110
        View a = child(flow, 40, 30, 0);
        View b = child(flow, 60, 20, 0); // fills the line exactly
        View c = child(flow, 30, 20, 0);
        child(flow, 200, 20, 0).setVisibility(View.GONE);
        View d = child(flow, 50, 20, 10); // 70 with its margins: 30 + 70 still fits
        View wide = child(flow, 120, 20, 0);
        View e = child(flow, 10, 20, 0);

        flow.measure(MeasureSpec.makeMeasureSpec(110, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 110, flow.getMeasuredHeight());

        assertEquals(4, flow.getLineCount());
        assertEquals(5 + 30 + 20 + 20 + 20 + 5, flow.getMeasuredHeight());
        assertAt(a, 5, 5);
        assertAt(b, 45, 5);
        assertAt(c, 5, 35);
        assertAt(d, 45, 35);
        assertAt(wide, 5, 55);
        assertAt(e, 5, 75);
    }

    /**
     * Each tag reports its own position; taps are ignored while the layout is not clickable (a
     * popup does so while a pick is applied); notifyDataChanged rebuilds the tags.
     */
    @Test
    public void tagTapReportsItsPosition() {
        TagFlowLayout flow = new TagFlowLayout(context);
        List<String> items = new ArrayList<>(Arrays.asList("S", "M", "L"));
        TagAdapter<String> adapter = new TagAdapter<String>(context, items) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tag = new TextView(parent.getContext());
                tag.setText(s);
                return tag;
            }
        };
        List<Integer> taps = new ArrayList<>();
        flow.setAdapter(adapter);
        flow.setOnTagClickListener((view, position, parent) -> taps.add(position));

        flow.getChildAt(2).performClick();
        flow.setClickable(false);
        flow.getChildAt(0).performClick();
        flow.setClickable(true);
        items.add(0, "XS");
        adapter.notifyDataChanged();
        assertEquals(4, flow.getChildCount());
        assertEquals("XS", ((TextView) flow.getChildAt(0)).getText().toString());
        flow.getChildAt(3).performClick();

        assertEquals(Arrays.asList(2, 3), taps);
    }

    private View child(FlowLayout parent, int width, int height, int sideMargin) {
        View view = new View(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
        lp.leftMargin = sideMargin;
        lp.rightMargin = sideMargin;
        parent.addView(view, lp);
        return view;
    }

    private static void assertAt(View view, int left, int top) {
        assertEquals("left", left, view.getLeft());
        assertEquals("top", top, view.getTop());
    }
}
