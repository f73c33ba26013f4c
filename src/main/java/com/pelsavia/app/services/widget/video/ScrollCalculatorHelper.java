package com.pelsavia.app.services.widget.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Auto-play for a list of video items: when the list comes to rest, the first player (the view
 * with playId in a row) whose centre lies in the play band [rangeTop, rangeBottom] of the screen
 * starts; while scrolling, the playing video stops once its centre leaves the band.
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private final int[] location = new int[2];
    private GSYBaseVideoPlayer playing;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (playing == null) {
            return;
        }
        if (playing.getWindowToken() == null || !isInBand(playing)) {
            stop();
        }
    }

    private void playVideo(RecyclerView view) {
        if (view == null) {
            return;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            View found = row.findViewById(playId);
            if (!(found instanceof GSYBaseVideoPlayer) || found.getVisibility() != View.VISIBLE) {
                continue;
            }
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) found;
            if (!isInBand(player)) {
                continue;
            }
            if (player == playing && player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
                return;
            }
            playing = player;
            player.startPlayLogic();
            return;
        }
    }

    private boolean isInBand(View player) {
        player.getLocationOnScreen(location);
        int center = location[1] + player.getHeight() / 2;
        return center >= rangeTop && center <= rangeBottom;
    }

    private void stop() {
        playing = null;
        GSYVideoManager.releaseAllVideos();
    }
}
