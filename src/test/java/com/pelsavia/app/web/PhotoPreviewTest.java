package com.pelsavia.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelsavia.app.AppRun;
import com.pelsavia.app.R;
import com.pelsavia.app.services.widget.viewpage.ConvenientBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.ViewIds;

/**
 * Job 63 from the app's start: a tap on the product's banner opens the full-screen preview with
 * the tabs the stand-in's image groups give (cms/goodsDetail/images), and the close icon leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoPreviewTest {

    @Test
    public void bannerOpensThePreviewWithImageGroups() throws Exception {
        try (AppRun run = AppRun.toMain()) {
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                popup.onBackPressed();
            }
            View feed = run.activity().findViewById(R.id.scroll_layout);
            for (int i = 0; i < 10 && !run.texts().contains("Non-Stick Frying Pan"); i++) {
                feed.scrollBy(0, 600);
                run.idle(Duration.ofMillis(500));
            }
            run.tap("Non-Stick Frying Pan");
            run.follow();
            run.idle(Duration.ofSeconds(3));
            ConvenientBanner<?> banner = run.activity().findViewById(ViewIds.details_banner);
            ViewPager pager = banner.getViewPager();
            pager.getChildAt(0).performClick();
            Activity preview = run.follow();
            assertEquals("GoodsDetailBannerPhotoPreviewWithMoreTabActivity", preview.getClass().getSimpleName());
            run.idle(Duration.ofSeconds(2));
            assertTrue(run.texts().toString(), run.texts().containsAll(java.util.List.of("Photos", "Details")));
            ViewPager photos = preview.findViewById(com.pelsavia.app.services.R.id.view_pager);
            assertTrue(photos.getAdapter().getCount() > 1);
            preview.findViewById(com.pelsavia.app.services.R.id.iv_photo_close).performClick();
            assertTrue(preview.isFinishing());
        }
    }
}
