/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), GSYVideoOptionBuilder: collects the
 * options of a player and applies them with build(player). Options about decoding, caching,
 * rotation and animation (cacheWithPlay, rotateViewAuto, lockLand, looping, showFullAnimation,
 * needLockFull, seekRatio) have nothing to act on in these players and are taken and dropped.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {

    private String mUrl;
    private String mVideoTitle;
    private String mPlayTag = "";
    private int mPlayPosition = -22;
    private View mThumbImageView;
    private int mDismissControlTime = 2500;
    private boolean mIsTouchWiget = true;
    private boolean mActionBar = false;
    private boolean mStatusBar = false;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.mVideoTitle = videoTitle;
        return this;
    }

    /**
     * Tag of the player's list (GSYVideoManager.getPlayTag() while it plays).
     */
    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.mPlayTag = playTag;
        return this;
    }

    /**
     * Position of the player's row in its list (GSYVideoManager.getPlayPosition() while it plays).
     */
    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.mPlayPosition = playPosition;
        return this;
    }

    /**
     * Cover shown while the player does not play.
     */
    public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
        this.mThumbImageView = thumbImageView;
        return this;
    }

    /**
     * Milliseconds the play button stays shown during playback; 0 keeps it.
     */
    public GSYVideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        this.mDismissControlTime = dismissControlTime;
        return this;
    }

    /**
     * Whether swipes over the video are handled.
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.mIsTouchWiget = isTouchWiget;
        return this;
    }

    /**
     * Whether the full-screen button hides the action bar.
     */
    public GSYVideoOptionBuilder setFullHideActionBar(boolean actionBar) {
        this.mActionBar = actionBar;
        return this;
    }

    /**
     * Whether the full-screen button hides the status bar.
     */
    public GSYVideoOptionBuilder setFullHideStatusBar(boolean statusBar) {
        this.mStatusBar = statusBar;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
        return this;
    }

    /**
     * Applies the options to the player.
     */
    public void build(GSYBaseVideoPlayer player) {
        if (mThumbImageView != null) {
            player.setThumbImageView(mThumbImageView);
        }
        player.setPlayTag(mPlayTag);
        player.setPlayPosition(mPlayPosition);
        player.setDismissControlTime(mDismissControlTime);
        player.setIsTouchWiget(mIsTouchWiget);
        player.setFullHideActionBar(mActionBar);
        player.setFullHideStatusBar(mStatusBar);
        player.setUp(mUrl, mVideoTitle);
    }
}
