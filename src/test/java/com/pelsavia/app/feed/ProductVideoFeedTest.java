package com.pelsavia.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.api.output.GoodsListOutput;
import com.pelsavia.app.home.ui.adapter.HomeGridProductAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * From the app's start: a home card with a video opens the product video feed; a like
 * counts once per user and is taken back; the goods is added to the bag from the video; its card
 * opens the goods, whose floating video opens the small video feed of that goods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProductVideoFeedTest {

    @Test
    public void shopFromTheVideoFeed() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            run.idle(Duration.ofSeconds(1));
            // The home grid's card of the goods that has a video.
            RecyclerView grid = (RecyclerView) find(run.activity().getWindow().getDecorView(), v -> v instanceof RecyclerView
                    && v.isShown() && ((RecyclerView) v).getAdapter() instanceof HomeGridProductAdapter);
            HomeGridProductAdapter adapter = (HomeGridProductAdapter) grid.getAdapter();
            int at = -1;
            for (int i = 0; i < adapter.getData().size() && at < 0; i++) {
                Object item = adapter.getData().get(i).getData();
                if (item instanceof GoodsListOutput && ((GoodsListOutput) item).getVideoUrl() != null) {
                    assertEquals("Oversized Graphic T-Shirt", ((GoodsListOutput) item).getGoodsName());
                    at = i + adapter.getHeaderLayoutCount();
                }
            }
            grid.scrollToPosition(at);
            run.idle(Duration.ofSeconds(1));
            find(grid.findViewHolderForAdapterPosition(at).itemView,
                    v -> v.getClass().getSimpleName().equals("ProductItemRelativeLayout")).performClick();
            Activity feed = run.followUntil("HomeProductVideoFeedActivity");
            View page = feed.getWindow().getDecorView();
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Oversized Graphic T-Shirt") && shown.contains("@Sunny Threads"));
            assertEquals("30", likes(page));

            // A like counts once: liked it shows one more, tapped again it is taken back.
            shown(page, R.id.ivLike).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("31", likes(page));
            assertTrue(shown(page, R.id.ivLike).isSelected());
            shown(page, R.id.ivLike).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("30", likes(page));

            // Shopping from the video: its bag button, a size, Confirm; the bag count shows it.
            shown(page, R.id.ivAddCart).performClick();
            run.idle(Duration.ofSeconds(2));
            run.tap("M");
            run.top().findViewById(R.id.ll_confirm).performClick();
            run.idle(Duration.ofSeconds(2));
            assertEquals("1", ((TextView) page.findViewById(R.id.tvCartNumber)).getText().toString());
            assertTrue(run.server.requests().contains("POST /gw/cart/addGoods -> 0000"));

            // The goods card opens the goods; its floating video opens the small video feed.
            shown(page, R.id.goodsCard).performClick();
            Activity detail = run.followUntil("ProductDetailsActivity");
            View floating = detail.findViewById(R.id.float_video_view);
            assertTrue(floating.isShown());
            floating.findViewById(R.id.iv_play).performClick();
            run.followUntil("HomeProductSmallVideoFeedActivity");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Oversized Graphic T-Shirt") && shown.contains("Add to cart"));
        }
    }

    private static String likes(View page) {
        return ((TextView) shown(page, R.id.tvLikeCount)).getText().toString();
    }

    private static View shown(View root, int id) {
        return find(root, v -> v.getId() == id && v.isShown());
    }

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
}
