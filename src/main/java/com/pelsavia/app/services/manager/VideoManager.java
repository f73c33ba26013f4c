/*
 * Controls GSYVideoPlayer playback inside a RecyclerView that uses a StaggeredGridLayoutManager. A
 * scroll listener tracks the first and last visible positions and releases the shared player once
 * the item tagged with TAG scrolls off screen. The host must forward its lifecycle calls to
 * onPause, onResume and onDestroy, which act on the global GSYVideoManager. getCommonBuilder
 * supplies the shared player options.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.widget.video.ScrollCalculatorHelper;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * description : 视频播控
 */

public class VideoManager {
    /**
     * When this is an Activity, a fullscreen window is closed first and the release is skipped for
     * that scroll event.
     */
    private Context context;
    /**
     * Set to true in landscape and false otherwise by onConfigurationChanged.
     */
    private boolean mFull = false;
    /**
     * Only playback carrying this tag is released on scroll, so players from other screens are
     * left alone.
     */
    public static final String TAG = "pelsaviaVideo";
    /**
     * Kept between scroll events; a value keeps its last setting when the layout manager returns
     * an empty array.
     */
    private int firstVisibleItem, lastVisibleItem;
    private ScrollCalculatorHelper scrollCalculatorHelper;

    public VideoManager(Context context) {
        this.context = context;
    }

    /**
     * rv,列滚动的listener
     */
    public void initVideoScrollListener(RecyclerView recyclerView, final StaggeredGridLayoutManager layoutManage, final BaseQuickAdapter baseQuickAdapter) {
        // The layout manager returns one position per span. The first visible item comes from span
        // 0, and the last from span 1 when there are two or more spans, otherwise from span 0.
        // Example: last positions [8, 9] give 9.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] firstPositions = layoutManage.findFirstVisibleItemPositions(null);
                if (firstPositions.length >= 1) {
                    firstVisibleItem = firstPositions[0];
                }
                int[] lastPositions = layoutManage.findLastVisibleItemPositions(null);
                if (lastPositions.length > 1) {
                    lastVisibleItem = lastPositions[1];
                } else if (lastPositions.length > 0) {
                    lastVisibleItem = lastPositions[0];
                }
                LogUtils.i("RecyclerView++++++firstVisibleItem" + firstVisibleItem + "  lastVisibleItem " + lastVisibleItem);
                // A negative play position means nothing is playing.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //正在播放的item滑出屏幕时释放播放器
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals(TAG)) {
                        // Example: with visible range 3 to 9, a player at position 2 or 10 is
                        // released.
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {
                            if (context instanceof Activity) {
                                // backFromWindowFull returns true when it exits a fullscreen
                                // window; in that case the player is kept.
                                if (!GSYVideoManager.backFromWindowFull((Activity) context)) {
                                    //释放播放器
                                    GSYVideoManager.releaseAllVideos();
                                    // The row is rebound after the release so it no longer shows a
                                    // live player.
                                    baseQuickAdapter.notifyItemChanged(position);
                                }
                            } else {
                                //释放播放器
                                GSYVideoManager.releaseAllVideos();
                                baseQuickAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                }

            }
        });

    }

    public void setNeedMute(boolean bMute) {
        GSYVideoManager.instance().setNeedMute(bMute);
    }

    public void onDestroy() {
        GSYVideoManager.releaseAllVideos();
    }

    public void onPause() {
        GSYVideoManager.onPause();
    }

    public void onResume() {
        GSYVideoManager.onResume();
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            this.mFull = false;
        } else {
            this.mFull = true;
        }
    }

    /**
     * Returns a new builder on each call. It sets cache-while-playing, looping, a locked
     * fullscreen with hidden bars and no auto-rotation.
     */
    public GSYVideoOptionBuilder getCommonBuilder() {
        return (new GSYVideoOptionBuilder())
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setFullHideActionBar(true)
                .setFullHideStatusBar(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setLooping(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setSeekRatio(1.0f);

    }
}
