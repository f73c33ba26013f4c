package com.pelsavia.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.home.ui.fragment.HomeFragment;
import com.pelsavia.app.mine.ui.fragment.MineFragment;
import com.pelsavia.app.services.manager.LoadConfigManager;
import com.pelsavia.app.services.utils.SkipRouteUtils;
import com.pelsavia.app.services.widget.dialog.MessageInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main shell: the server's fifth tab with its unread badge, the queued message shown
 * once, the settings loaded from the server, a route to a tab reaching the one MainActivity, and a
 * forwarded link opening the route the server makes of it.
 * A later start draws the tabs from the icons the server gave. Signed out, the fifth tab asks to
 * sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainShellTest {

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    /** Whether the text reads on its button's plain shape (at least 3:1 against it). */
    public static boolean readable(TextView text, View button) {
        int shape = ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), shape) >= 3;
    }

    @Test
    public void shellShowsTheServersTabsMessageAndRoutes() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            MainActivity main = (MainActivity) run.activity();
            assertTrue(main.findViewById(R.id.rl_newInContainer).isShown());
            assertEquals("1", ((TextView) main.findViewById(R.id.tv_message_number)).getText().toString());
            Dialog message = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d instanceof MessageInfoDialog && d.isShowing()).findFirst().orElse(null);
            assertTrue(message != null && shows(message.getWindow().getDecorView(), "Welcome to Pelsavia"));
            // Settings from the server: image search on, so the home camera shows.
            assertEquals("1", LoadConfigManager.getInstance().getImageSearchSwitch());
            assertTrue(LoadConfigManager.getInstance().getFileUploadDomain().startsWith(run.server.baseUrl()));
            assertTrue(main.findViewById(R.id.rl_home_photo).isShown());

            // Signed out, the fifth tab asks to sign in, its Login readable on its button.
            main.findViewById(R.id.rb_main_new_in).performClick();
            run.idle(Duration.ofSeconds(1));
            ArrayList<View> login = new ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(login, "Login", View.FIND_VIEWS_WITH_TEXT);
            login.removeIf(v -> !v.isShown());
            assertTrue(readable((TextView) login.get(0), login.get(0)));

            // A route to the Me tab comes back to this MainActivity (single task) as a new intent.
            ActivityInfo info = run.app.getPackageManager().getActivityInfo(new ComponentName(run.app, MainActivity.class), 0);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
            SkipRouteUtils.skipRoute("pelsavia://approuter/mine");
            run.follow();
            assertSame(main, run.follow());
            run.idle(Duration.ofSeconds(3));
            assertTrue(((RadioButton) main.findViewById(R.id.rb_main_me)).isChecked());
            // One Me tab, though the route's radio.check calls selectTab again.
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).count());
            assertTrue(run.server.requests().contains("POST /cms/config/meConfig -> 0000"));
            assertTrue(run.server.requests().contains("POST /cms/mine/getMineInfo -> 0000"));
            assertNotEquals(main.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());

            // A forwarded link: the server turns its parameters into the goods' route, which opens.
            SkipRouteUtils.skipRoute("pelsavia://approuter/forward?goodsId=1013");
            run.followUntil("ProductDetailsActivity");
            List<String> goods = AppRun.texts(run.activity().getWindow().getDecorView());
            assertTrue(goods.toString(), goods.contains("Velvet Cushion Cover"));

            // A later start draws the tabs from the server's icons, the fifth with its name.
            MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("Messages", ((TextView) later.findViewById(R.id.rb_main_new_in)).getText().toString());
        }
    }

    @Test
    public void linkNamingNoTabStartsOnTheHomeTab() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            // A start from the daily-new link, whose path names no tab, shows the home tab.
            Intent link = new Intent(run.app, MainActivity.class).putExtra("scheme_path", "pelsavia://approuter/dailyNew");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
            run.idle(Duration.ofSeconds(1));
            assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        }
    }
}
