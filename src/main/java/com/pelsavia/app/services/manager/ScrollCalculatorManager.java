/*
 * Picks a visible video cell in a RecyclerView to autoplay when scrolling stops. onScrollStop
 * scans the visible positions and does nothing if one is already playing; otherwise it posts a
 * PlayRunnable for the first visible video view on the shared Handler after 400 ms. The runnable
 * starts playback only on Wi-Fi, and first clears the player's default cache when the total cache
 * is over the limit. currentVideoPlayer and runnable carry state between calls, so only one
 * delayed start is pending at a time. When no visible cell holds a visible video view, playback
 * stops and the last player's UI is reset.
 */
package com.pelsavia.app.services.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.pelsavia.app.base.util.CleanDataUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.widget.video.HomeCoverVideo;

import com.pelsavia.app.services.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ScrollCalculatorManager {

    /**
     * View id passed to getViewByPosition to find the HomeCoverVideo inside each item.
     */
    private int playId;
    private boolean isScrollToTop;
    private HomeCoverVideo currentVideoPlayer;
    /**
     * The pending delayed start, kept so that a later onScrollStop can cancel it with
     * removeCallbacks.
     */
    private ScrollCalculatorManager.PlayRunnable runnable;
    /**
     * Created with no Looper, so it binds to the thread that constructs the manager, and the
     * runnable runs on that thread.
     */
    private Handler playHandler = new Handler();

    public HomeCoverVideo getCurrentVideoPlayer() {
        return currentVideoPlayer;
    }

    /**
     * 最大400M
     */
    private boolean isMoreThanLimit(Context context) {
        long mbSize = CleanDataUtils.getTotalCacheSizeValue(context);
        LogUtils.d("size = "+CleanDataUtils.getTotalCacheSize(context));
        // The threshold works out to 400 * 1024 * 1024 = 419,430,400.
        return mbSize > 400 * 1024 * 1024;
    }


    public ScrollCalculatorManager(int playId) {
        this.playId = playId;
    }

    /**
     * Both bounds are inclusive. Returns true only when a visible cell's player is in the playing
     * state and the global GSYVideoManager also reports playing, so a cell left in the playing
     * state after a global stop does not count.
     */
    public boolean isHasPlayingPlayer(RecyclerView recyclerView, BaseQuickAdapter mAdapter, int firstVisibleItem, int lastVisibleItem) {

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            // Null when the item at i has no view with playId; the cast assumes that view is a
            // HomeCoverVideo.
            HomeCoverVideo homeCoverVideo = (HomeCoverVideo) mAdapter.getViewByPosition(recyclerView, i, playId);
            if (homeCoverVideo != null && homeCoverVideo.getVisibility() == View.VISIBLE) {
                if (homeCoverVideo.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING && GSYVideoManager.instance().isPlaying()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The isScrollToTop argument makes the same cell start again instead of being left alone.
     */
    public void onScrollStop(RecyclerView recyclerView, BaseQuickAdapter mAdapter, int firstVisibleItem, int lastVisibleItem, boolean isScrollToTop) {
        LogUtils.d("onScrollStop");
        if (!isHasPlayingPlayer(recyclerView, mAdapter, firstVisibleItem, lastVisibleItem)) {
            // Only the first visible cell with a visible video view is used, because both branches
            // below return.
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                HomeCoverVideo homeCoverVideo = (HomeCoverVideo) mAdapter.getViewByPosition(recyclerView, i, playId);
                if (homeCoverVideo == null || homeCoverVideo.getVisibility() != View.VISIBLE)
                    continue;

                // A pending start is cancelled first. If it targeted this same cell and
                // isScrollToTop is false, the method returns without scheduling a new one.
                if (runnable != null) {
                    GSYBaseVideoPlayer current = runnable.gsyBaseVideoPlayer;
                    playHandler.removeCallbacks(runnable);
                    runnable = null;
                    //如果是同一个item则不重新播放
                    if (!isScrollToTop && currentVideoPlayer != null && current == homeCoverVideo) {
                        return;
                    }
                }
                currentVideoPlayer = homeCoverVideo;
                runnable = new PlayRunnable(homeCoverVideo);
                // The start runs 400 ms later, so a following onScrollStop can still cancel it
                // before it fires.
                playHandler.postDelayed(runnable, 400);
                return;
            }
            // Reached only when no visible cell has a visible video view.
            GSYVideoManager.instance().stop();
            if (currentVideoPlayer != null) {
                currentVideoPlayer.initUIState();
                currentVideoPlayer = null;
            }

        }

    }


    /**
     * Off Wi-Fi this does nothing, so no playback and no prompt happen.
     */
    public void startPlayLogic(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        if (CommonUtil.isWifiConnected(context)) {
            if (isMoreThanLimit(context)) {
                GSYVideoManager.instance().clearAllDefaultCache(context);
            }
            gsyBaseVideoPlayer.startPlayLogic();
        }
    }

    /**
     * With no network it shows only a toast. Otherwise it asks for confirmation: the positive
     * button starts playback, and the negative button just closes the dialog.
     */
    private void showWifiDialog(final GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
        if (!NetworkUtils.isAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                gsyBaseVideoPlayer.startPlayLogic();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Holds the player chosen in onScrollStop and starts it through startPlayLogic, using that
     * player's own context.
     */
    public class PlayRunnable implements Runnable {
        GSYBaseVideoPlayer gsyBaseVideoPlayer;

        public PlayRunnable(GSYBaseVideoPlayer gsyBaseVideoPlayer) {
            this.gsyBaseVideoPlayer = gsyBaseVideoPlayer;
        }

        @Override
        public void run() {
            if (gsyBaseVideoPlayer != null) {
                int[] location = new int[2];
                gsyBaseVideoPlayer.getLocationOnScreen(location);
                gsyBaseVideoPlayer.getHeight();
                startPlayLogic(gsyBaseVideoPlayer, gsyBaseVideoPlayer.getContext());
            }
        }
    }

}
