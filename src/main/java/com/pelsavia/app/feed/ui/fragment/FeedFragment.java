/*
 * Full-screen vertical video feed, built from a RecyclerView inside a refresh and load wrapper,
 * paged one item at a time and filled from a fixed list of eight video sources. A scroll listener
 * passes the visible positions to ScrollCalculatorHelper, which picks the player within a band
 * around the screen centre. Lifecycle callbacks pause, resume and release players through
 * GSYVideoManager. initData must run before initEvent, because the scroll listener reads the
 * layout manager that initData creates.
 */
package com.pelsavia.app.feed.ui.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.pelsavia.app.R;
import com.pelsavia.app.base.ui.fragment.BaseFragment;
import com.pelsavia.app.feed.ui.adapter.FeedAdapter;
import com.pelsavia.app.services.widget.RefreshLoadRecyclerView;
import com.pelsavia.app.services.widget.video.ScrollCalculatorHelper;

import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ViewIds;

public class FeedFragment extends BaseFragment {
    private RefreshLoadRecyclerView refreshLoadRecyclerView;

    private PagerSnapHelper snapHelper;
    private RecyclerView recyclerView;
    private FeedAdapter feedAdapter;
    private LinearLayoutManager linearLayoutManager;//布局管理器
    private List<String> videoList = new ArrayList<>();
    /**
     * While true, scroll events skip the play calculation.
     */
    private boolean mFull = false;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_feed;
    }


    @Override
    public void onInflateView(View v) {
        refreshLoadRecyclerView = v.findViewById(ViewIds.rl_feed_recyclerView);
        recyclerView = refreshLoadRecyclerView.getRecyclerView();
        recyclerView.setBackgroundColor(Color.BLACK);
        initData();
        initEvent();
    }

    private void initData() {
        // The snap helper settles each fling on a single item, so one video fills the page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Eight entries: four sources, each listed twice.
        videoList.add("https://videos-a.example/McTk51586843620689.mp4");
        videoList.add("http://videos-b.example/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4");
        videoList.add("http://videos-c.example/20171026175005_JObCxCE2.mp4");
        videoList.add("https://videos-d.example/goods.core.base/VIDEO/4007067452261301700161221090_VIDEO?version=0");
        videoList.add("https://videos-a.example/McTk51586843620689.mp4");
        videoList.add("http://videos-b.example/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4");
        videoList.add("http://videos-c.example/20171026175005_JObCxCE2.mp4");
        videoList.add("https://videos-d.example/goods.core.base/VIDEO/4007067452261301700161221090_VIDEO?version=0");

        feedAdapter = new FeedAdapter(videoList);
        recyclerView.setAdapter(feedAdapter);

        // Requests page 1 with a page size of 30.
        refreshLoadRecyclerView.onLoadingData(1, 30);
    }

    private void initEvent() {
        refreshLoadRecyclerView.addOnLoadPagerListener(new RefreshLoadRecyclerView.OnLoadPagerListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int pageIndex, int pageSize, int type) {
                // Both refresh and load-more pass page size 30, ignoring the pageSize they
                // receive.
                refreshLoadRecyclerView.onLoadingData(pageIndex, 30);
            }

            @Override
            public void onRefreshing(RefreshLayout refreshLayout, int pageIndex, int pageSize, int type) {
                refreshLoadRecyclerView.onLoadingData(pageIndex, 30);
            }
        });

        // The play band spans 180dp above and below the screen centre. For example, on a 1920px
        // screen at density 3, 180dp is 540px, giving playTop 420 and playBottom 1500.
        int playTop = CommonUtil.getScreenHeight(context) / 2 - CommonUtil.dip2px(context, 180);
        int playBottom = CommonUtil.getScreenHeight(context) / 2 + CommonUtil.dip2px(context, 180);

        // The helper looks up players by the feed_video view id inside the play band.
        ScrollCalculatorHelper scrollCalculatorHelper = new ScrollCalculatorHelper(ViewIds.feed_video, playTop, playBottom);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                if (!mFull) {
                    // The third argument is last minus first. For example, with positions 3 to 4
                    // visible it is 1, one less than the number of visible items.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the fragment is not in the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback with false as the argument when the fragment returns.
        GSYVideoManager.onResume(false);
    }
}
