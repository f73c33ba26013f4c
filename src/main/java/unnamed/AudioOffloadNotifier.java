/*
 * Static helpers that take an audio offload listener and a flag; each body is empty, so every call
 * returns without touching the listener.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;

public abstract class AudioOffloadNotifier {

    public static void notifySleepingForOffload(final ExoPlayer.AudioOffloadListener listener, final boolean sleepingForOffload) {
    }

    public static void notifyOffloadSchedulingEnabled(final ExoPlayer.AudioOffloadListener listener, boolean offloadSchedulingEnabled) {
    }

    public static void notifyPlaybackSpeedSupport(final ExoPlayer.AudioOffloadListener listener, final boolean supportsBackplayback) {
    }

}
