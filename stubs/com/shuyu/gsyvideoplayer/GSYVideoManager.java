/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), GSYVideoManager: the one shared
 * "media player" of all GSY players. It decodes nothing: it keeps which player owns playback (its
 * tag and list position), whether the media runs, and the mute flag, and forwards lifecycle
 * calls (pause, resume, release, back from full screen) to the owning player.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    /**
     * The player that owns playback, null when none.
     */
    private GSYBaseVideoPlayer listener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute = false;
    private boolean playing = false;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    // ---- lifecycle, forwarded to the owning player ----

    /**
     * Pauses the owning player (e.g. when its page pauses).
     */
    public static void onPause() {
        GSYBaseVideoPlayer player = instance().listener();
        if (player != null) {
            player.onVideoPause();
        }
    }

    /**
     * Resumes the owning player if it was paused.
     */
    public static void onResume() {
        onResume(true);
    }

    /**
     * @param seek whether to go back to the position held at the pause; without decoding there is
     *             no position, so both forms resume the same way
     */
    public static void onResume(boolean seek) {
        GSYBaseVideoPlayer player = instance().listener();
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * Stops playback and gives every player back its idle (cover) state.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.listener();
        if (player != null) {
            player.onCompletion();
        }
        manager.setListener(null);
        manager.playTag = "";
        manager.playPosition = -22;
        manager.playing = false;
    }

    /**
     * Leaves the full-screen player of this activity, if one is shown.
     *
     * @return true when a full-screen player was closed
     */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        View full = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).backFromFull();
            return true;
        }
        return false;
    }

    // ---- the shared media ----

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
        if (listener == null) {
            playing = false;
        }
    }

    /**
     * Runs the media of the owning player (its on-screen state is left as it is).
     */
    public void start() {
        playing = listener != null;
    }

    /**
     * Holds the media of the owning player (its on-screen state is left as it is).
     */
    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    /**
     * Whether the shared media runs.
     */
    public boolean isPlaying() {
        return playing;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    /**
     * List position of the owning player, negative when nothing plays.
     */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /**
     * Deletes the default play-while-caching folder (the app's cache dir, "video-cache").
     */
    public void clearAllDefaultCache(Context context) {
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        deleteRecursively(new File(cacheDir, "video-cache"));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            file.deleteOnExit();
        }
    }
}
