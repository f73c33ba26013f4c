/*
 * Runs a five-page onboarding carousel and then opens the main page. Tapping any page, or trying
 * to swipe past the last one, calls ActivityManager.main(0) and closes this activity.
 */
package com.pelsavia.app.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelsavia.app.R;
import com.pelsavia.app.base.ui.activity.BaseActivity;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StatusBarUtil;
import com.pelsavia.app.services.manager.ActivityManager;
import com.pelsavia.app.ui.adapter.GuidePageAdapter;
import com.pelsavia.app.ui.bean.GuideBean;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/GuidePageActivity")
public class GuidePageActivity extends BaseActivity {
    private ViewPager viewPage;

    /**
     * List order is page order, and the list's size decides which position counts as the last
     * page.
     */
    private List<GuideBean> resources = new ArrayList<>();
    /**
     * True once onPageScrolled has reported the last page; a second report on that page means the
     * user is pulling past it.
     */
    private boolean isScroll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        setFullScreenWindowLayout(getWindow());
        initView();
        initData();
        StatusBarUtil.immersive(getWindow(), R.color.fui_transparent, 0);
    }

    private void initView() {
        viewPage = findViewById(R.id.vp_viewPage);
    }

    private void initData() {
        resources.add(new GuideBean(R.drawable.ic_guide, R.string.guide_title, R.string.guide_desc, 0, true, "guide.json", "guide"));
        resources.add(new GuideBean(R.drawable.ic_guide2, R.string.guide_title2, R.string.guide_desc2, 0, true, "guide2.json", "guide2"));
        resources.add(new GuideBean(R.drawable.ic_guide3, R.string.guide_title3, R.string.guide_desc3, 0, true, "guide3.json", "guide3"));
        resources.add(new GuideBean(R.drawable.ic_guide4, R.string.guide_title4, R.string.guide_desc4, 0, true, "guide4.json", "guide4"));
        resources.add(new GuideBean(R.drawable.ic_guide5, R.string.guide_title5, R.string.guide_desc5, 0, true, "guide5.json", "guide5"));
        GuidePageAdapter adapter = new GuidePageAdapter(this, resources);
        viewPage.setAdapter(adapter);
        // The tapped position is ignored; a tap on any page leaves the guide.
        adapter.setOnClickListener((v, position) -> {
            ActivityManager.main(0);
            finish();
        });

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.i("guide", position);
                // With five pages the last index is 4. Settling on page 4 sets isScroll, and the
                // next scroll event that still reports 4, such as a drag beyond the end, exits.
                if (position == resources.size() - 1 && isScroll) {
                    ActivityManager.main(0);
                    finish();
                }
                // Updated after the check, so the first report on the last page only arms the
                // exit; reports from earlier pages disarm it.
                isScroll = (position == resources.size() - 1);

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
