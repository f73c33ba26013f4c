package com.pelsavia.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * From the app's start: a post opened from its trend's combos strip; a guest who likes it
 * signs in first; a like counts once, a save, a comment that then shows under the post (an
 * empty one can't be sent); its goods go to the bag; its author's page lists the author's posts;
 * a report needs a reason.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostDetailTest {

    /** A post page opened without its post id closes itself instead of crashing. */
    @Test
    public void postWithoutItsIdCloses() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            ARouter.getInstance().build("/home/PostDetailActivity").navigation();
            Activity post = run.followUntil("PostDetailActivity");
            assertTrue(post.isFinishing());
        }
    }

    @Test
    public void likeSaveCommentShopAndAuthor() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                d.dismiss();
            }
            run.idle(Duration.ofSeconds(1));
            run.tap("Women");
            run.idle(Duration.ofSeconds(2));
            ((RecyclerView) run.activity().findViewById(R.id.trend_recyclerView)).getChildAt(0).performClick();
            Activity trend = run.followUntil("TrendGoodsActivity");
            trend.findViewById(R.id.category_scroller_layout).scrollTo(0, 0);
            run.idle(Duration.ofSeconds(1));
            ((RecyclerView) trend.findViewById(R.id.trend_post_recyclerView)).getChildAt(0).performClick();
            Activity post = run.followUntil("PostDetailActivity");
            View page = post.getWindow().getDecorView();
            List<String> shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Linen days at the beach") && shown.contains("Mia Styles"));
            assertTrue(shown.toString(), shown.contains("Linen Midi Sundress") && shown.contains("#Summer Linen"));
            assertEquals("12", text(page, R.id.tv_like_count_bottom));

            // A guest is sent to sign in, and comes back to the post.
            page.findViewById(R.id.iv_post_like_bottom).performClick();
            Activity login = run.follow();
            assertEquals("LoginActivity", login.getClass().getSimpleName());
            ((TextView) login.findViewById(R.id.et_email)).setText("demo@example.com");
            login.findViewById(R.id.tv_continue).performClick();
            Activity email = run.follow();
            ((TextView) email.findViewById(R.id.et_password)).setText("demo1234");
            email.findViewById(R.id.tv_continue).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(email.isFinishing() && login.isFinishing());

            // A like counts once: a second tap takes it back.
            page.findViewById(R.id.iv_post_like_bottom).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("13", text(page, R.id.tv_like_count_bottom));
            page.findViewById(R.id.iv_post_like_bottom).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("12", text(page, R.id.tv_like_count_bottom));
            page.findViewById(R.id.iv_post_like_bottom).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("13", text(page, R.id.tv_like_count_bottom));
            page.findViewById(R.id.iv_post_fav).performClick();
            run.idle(Duration.ofSeconds(1));
            assertEquals("1", text(page, R.id.tv_fav_count));

            // The comment bar: Send waits for words; a sent comment shows under the post.
            page.findViewById(R.id.tv_post_comment_input).performClick();
            run.idle(Duration.ofSeconds(1));
            View popup = ((PopupWindow) ReflectionHelpers.getField(post, "postCommentPopupWindow")).getContentView();
            EditText field = popup.findViewById(R.id.et_post_comment_content);
            field.setText("   ");
            assertFalse(popup.findViewById(R.id.tv_comment_send).isEnabled());
            field.setText("Love this look");
            popup.findViewById(R.id.tv_comment_send).performClick();
            run.idle(Duration.ofSeconds(2));
            shown = AppRun.texts(page);
            assertTrue(shown.toString(), shown.contains("Love this look") && shown.contains("Comments (1)"));
            assertEquals("1", text(page, R.id.tv_reply_count));
            assertTrue(run.server.requests().contains("POST /cms/content_comment/publishComment -> 0000"));

            // The post's goods into the bag.
            ((RecyclerView) page.findViewById(R.id.goods_recycler_view)).getChildAt(0).findViewById(R.id.iv_add_cart).performClick();
            run.idle(Duration.ofSeconds(2));
            run.tap("M");
            run.top().findViewById(R.id.ll_confirm).performClick();
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.server.requests().contains("POST /gw/cart/addGoods -> 0000"));

            // The report screen sends nothing without a reason.
            page.findViewById(R.id.iv_report).performClick();
            Activity report = run.followUntil("ReportActivity");
            assertFalse(report.findViewById(R.id.tv_submit_report).isEnabled());
            ((CheckBox) report.findViewById(R.id.cb_reason_spam)).setChecked(true);
            assertTrue(report.findViewById(R.id.tv_submit_report).isEnabled());
            report.findViewById(R.id.tv_submit_report).performClick();
            assertTrue(report.isFinishing());

            // The author's page: name and posts.
            page.findViewById(R.id.iv_avatar).performClick();
            run.followUntil("PostAuthorPageActivity");
            shown = run.texts();
            assertTrue(shown.toString(), shown.contains("Mia Styles"));
            assertTrue(shown.toString(), shown.contains("Linen days at the beach") || shown.contains("Sunday stew"));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
