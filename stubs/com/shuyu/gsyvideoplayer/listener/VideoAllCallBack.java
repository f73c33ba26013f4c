/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), VideoAllCallBack: the player's events.
 * Each gets the video url and (title, player).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /**
     * Playback was asked for; the player is preparing.
     */
    void onStartPrepared(String url, Object... objects);

    /**
     * The player is ready and plays.
     */
    void onPrepared(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    /**
     * A tap on the video area (not on a control).
     */
    void onClickBlank(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
