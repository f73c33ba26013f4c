/*
 * Shows an author's profile page by reading the author id from the launching intent, fetching the
 * author's info, filling the header views, and then building a pager of post fragments for that
 * id. A SmartRefreshLayout drives two actions. Pull-to-refresh re-fetches the author info, while
 * load-more is passed to the fragment on the current pager page. The public finish methods let
 * other classes end those two animations. initView must run before initData and initEvent, and the
 * page-view event is logged once per creation rather than once per refresh.
 */
package com.pelsavia.app.home.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelsavia.app.R;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.PostAuthorOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.home.ui.fragment.PostAuthorPostFragment;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;
import com.pelsavia.app.services.manager.AnalyseManager;
import com.pelsavia.app.services.manager.EmptyViewStateManager;
import com.pelsavia.app.services.ui.activity.SchemeToolbarBaseActivity;
import com.pelsavia.app.services.ui.adapter.PostAuthorTabPagerAdapter;
import com.pelsavia.app.services.utils.GlideUtils;
import com.pelsavia.app.services.widget.EmptyView;
import com.pelsavia.app.services.widget.recycler.ConsecutiveScrollerLayout;
import com.pelsavia.app.services.widget.recycler.ConsecutiveViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DrawableIds6;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.StringIds;
import unnamed.ViewIds3;

@Route(path = "/home/PostAuthorPageActivity")
public class PostAuthorPageActivity extends SchemeToolbarBaseActivity {
    /**
     * Author id taken from the "influencer_id" intent extra. It is 0 when the extra is absent, and
     * that 0 is still sent to the API and to each fragment.
     */
    private long influencerId;
    private EmptyView emptyView;
    private ImageView ivAvatar, topView;
    private TextView tvLikeCount, tvAuthorName, tvLikeCountDesc, tvPostTitle;
    private FrameLayout flTab;
    private TabLayout tabLayout;
    private ConsecutiveViewPager viewPager;
    private SmartRefreshLayout smartRefreshLayout;
    private ConsecutiveScrollerLayout scrollerLayout;
    /**
     * Stays null until the first successful author fetch. The load-more handler checks it to
     * decide whether a page fragment exists yet.
     */
    private PostAuthorTabPagerAdapter tabPagerAdapter;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_author_page);
        // View lookups come first because getAuthorInfo in initData and the listeners in initEvent
        // both dereference these fields.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        emptyView = findViewById(ViewIds3.empty_view);
        ivAvatar = findViewById(ViewIds3.iv_author_avatar);
        tvLikeCount = findViewById(ViewIds3.tv_like_count);
        tvAuthorName = findViewById(ViewIds3.tv_author_desc);
        tvLikeCountDesc = findViewById(ViewIds3.tv_like_desc);
        tvPostTitle = findViewById(ViewIds3.tv_post_title);
        flTab = findViewById(ViewIds3.fl_tab);
        tabLayout = findViewById(ViewIds3.tab_layout);
        viewPager = findViewById(ViewIds3.view_pager);
        fragmentManager = getSupportFragmentManager();

        smartRefreshLayout = findViewById(ViewIds3.smart_layout);
        scrollerLayout = findViewById(ViewIds3.scroll_layout);
        topView = findViewById(ViewIds3.ic_list_top);

    }

    private void initData() {
        influencerId = getIntent().getLongExtra("influencer_id", 0);
        getAuthorInfo();
        // Logged here rather than in getAuthorInfo, so a refresh does not log the page view again.
        analysePage();
    }

    private void initEvent() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh re-fetches the author info. On success, initTabLayout runs again and
                // builds a new adapter with new fragments.
                getAuthorInfo();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (tabPagerAdapter != null && viewPager != null) {
                    // The cast holds because initTabLayout fills the adapter only with
                    // PostAuthorPostFragment instances. The fragment on the current page does its
                    // own paging.
                    PostAuthorPostFragment articleFragment = (PostAuthorPostFragment) tabPagerAdapter.getItem(viewPager.getCurrentItem());
                    articleFragment.loadingMoreData();
                } else {
                    // Before the first successful fetch there is no pager content, so the footer
                    // animation is ended at once instead of being left running.
                    finishLoadMore();
                }
            }
        });

        smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // Passes the footer's current drag offset in pixels to the scroller layout as its
                // sticky offset while the footer moves.
                scrollerLayout.setStickyOffset(offset);
            }
        });
    }

    /**
     * 获取博客主详情信息
     */
    private void getAuthorInfo() {
        // On an error or an empty body, the refresh animation stops and the empty view shows the
        // unavailable message. On success, the empty view is hidden, the header is filled, and the
        // tabs are rebuilt.
        API.getPostAuthorInfo(this, influencerId, new ResponseListener<JsonResponse<PostAuthorOutput>>() {

            @Override
            public void onError(HError error) {
                super.onError(error);
                finishRefresh();
                emptyView.setEmptyStatus(StringIds.author_page_no_available, DrawableIds6.icon_no_list_product);
            }

            @Override
            public void onSuccess(JsonResponse<PostAuthorOutput> response) {
                // A null response or null data is handled the same way as a failed request.
                if (response == null || response.getData() == null) {
                    finishRefresh();
                    emptyView.setEmptyStatus(StringIds.author_page_no_available, DrawableIds6.icon_no_list_product);
                    return;
                }
                EmptyViewStateManager.setEmptyViewHide(emptyView);
                buildAuthorInfo(response.getData());
                initTabLayout();
            }
        });
    }

    private void analysePage() {
        Map<String, Object> map = new HashMap<>();
        map.put("influencer_id", influencerId);
        HashMap<String, Object> mapData = new HashMap<>();
        mapData.put("params", map);
        AnalyseManager.getInstance().afAnalyse(this, AnalyseSPMEnums.SHOW_INF_LIKE, mapData);
    }

    private void buildAuthorInfo(PostAuthorOutput item) {
        // The avatar is loaded as a circular image through the GlideUtils helper.
        GlideUtils.intoNormalCircle(this, ivAvatar, item.getMyAvatar());
        tvLikeCount.setText(String.valueOf(item.getLikeCount()));
        // The name row is hidden when the name is null or empty. The toolbar title is still set
        // from the same value in either case.
        if (!TextUtils.isEmpty(item.getUserName())) {
            tvAuthorName.setVisibility(View.VISIBLE);
            tvAuthorName.setText(item.getUserName());
        } else {
            tvAuthorName.setVisibility(View.GONE);
        }
        setTitle(item.getUserName());

        // A fill-and-stroke style with a 1px stroke draws each glyph slightly thicker, which gives
        // a bold look. The same setting is applied to the three text views below.
        Paint paint = tvLikeCount.getPaint();
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        Paint paint2 = tvAuthorName.getPaint();
        paint2.setStrokeWidth(1f);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);

        tvPostTitle.setText(getString(StringIds.title_posts));
        Paint paint3 = tvPostTitle.getPaint();
        paint3.setStrokeWidth(1f);
        paint3.setStyle(Paint.Style.FILL_AND_STROKE);

        tvLikeCountDesc.setText(getString(StringIds.received_like));
        Paint paint4 = tvLikeCountDesc.getPaint();
        paint4.setStrokeWidth(1f);
        paint4.setStyle(Paint.Style.FILL_AND_STROKE);
    }


    private void initTabLayout() {
        // Titles are fixed to a single entry. With that, the size check hides the tab strip and
        // the loop creates exactly one fragment page.
        List<String> titles = new ArrayList<>();
        titles.add("Post");
        if (CollectionUtils.isEmpty(titles)) {
            flTab.setVisibility(View.GONE);
            return;
        } else if (titles.size() == 1) {
            flTab.setVisibility(View.GONE);
        } else {
            flTab.setVisibility(View.VISIBLE);
        }
        tabLayout.setTabRippleColorResource(R.color.color_55E5E5E5);
        // Linking the tabs to the pager makes the TabLayout take its tab labels from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        if (CollectionUtils.isNotEmpty(titles)) {
            viewPager.setVisibility(View.VISIBLE);
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                // Each page gets its own fragment, carrying the author id under "influencer_id",
                // the same key used for the intent extra.
                Fragment f = PostAuthorPostFragment.getInstance();
                Bundle args = new Bundle();
                args.putLong("influencer_id", influencerId);
                f.setArguments(args);
                fragments.add(f);
            }
            // Kept in a field so the load-more handler can reach the fragment for the current
            // page.
            tabPagerAdapter = new PostAuthorTabPagerAdapter(fragmentManager, titles, fragments);
            viewPager.setAdapter(tabPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Each of these public wrappers does nothing when the layout has not been looked up yet.
     */
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends load-more and marks the footer as having no more data, so load-more stops firing until
     * that state is reset.
     */
    public void finishLoadMoreWithNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
