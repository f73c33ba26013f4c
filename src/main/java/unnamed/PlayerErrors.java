/*
 * Returns the PlaybackException reported by the given player's getPlayerError_2 accessor.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

public abstract class PlayerErrors {

    public static PlaybackException Instance(ExoPlayer player) {
        return player.getPlayerError_2();
    }
}
