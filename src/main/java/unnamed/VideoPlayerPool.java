package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayDeque;

/**
 * Plays the clips of a vertical video pager with at most three players: the clip on screen plays,
 * and its neighbours are prepared but paused, so a swipe starts them without loading first.
 * Players are held per adapter position; one whose position leaves the window around the current
 * clip is stopped and reused for another position.
 */
public class VideoPlayerPool {

    private static final int MAX_PLAYERS = 3;

    /**
     * Playback events of the current clip, each with its adapter position. onPlay comes once when a
     * clip switched to starts playing, not on each resume.
     */
    public interface PlaybackListener {
        void opPlayComplete(int position);

        void onPlay(int position);

        void onPlayBuffer(int position);

        void onPositionChanged(int position, long location, long duration);
    }

    private final Context mContext;
    private final PlaybackListener mListener;
    /** Players in use, by adapter position. */
    private final SparseArray<Slot> mSlots = new SparseArray<>();
    /** Stopped players waiting to be reused. */
    private final ArrayDeque<Slot> mFree = new ArrayDeque<>();
    private int mCurrentIndex = -1;

    public VideoPlayerPool(Context context, PlaybackListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * The player holding the clip at position, or null when none does.
     */
    public SimpleExoPlayer getPlayer(int position) {
        Slot slot = mSlots.get(position);
        return slot == null ? null : slot.player;
    }

    public void setCurrentIndex(int position) {
        mCurrentIndex = position;
    }

    /**
     * Plays the clip at position from its start in view, and prepares the clip at pausePosition
     * paused in pauseView (skipped when pausePosition is -1 or pauseUrl is empty). Players outside
     * the window around position are stopped for reuse.
     */
    public void switchTo(int position, String url, PlayerView view, int pausePosition, String pauseUrl, PlayerView pauseView) {
        if (mCurrentIndex >= 0 && mCurrentIndex != position) {
            Slot previous = mSlots.get(mCurrentIndex);
            if (previous != null) {
                previous.player.setPlayWhenReady(false);
            }
        }
        mCurrentIndex = position;
        for (int i = mSlots.size() - 1; i >= 0; i--) {
            if (Math.abs(mSlots.keyAt(i) - position) > 1) {
                recycle(mSlots.valueAt(i));
            }
        }
        if (pausePosition >= 0 && !TextUtils.isEmpty(pauseUrl)) {
            obtain(pausePosition, pauseUrl, pauseView).player.setPlayWhenReady(false);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Slot current = obtain(position, url, view);
        current.startPending = true;
        current.player.seekTo(0);
        current.player.setPlayWhenReady(true);
    }

    /**
     * Prepares the clip at position paused in view, so it can start at once later. Position -1 or
     * an empty url does nothing.
     */
    public void reloadPlayer(int position, String url, PlayerView view) {
        if (position < 0 || TextUtils.isEmpty(url)) {
            return;
        }
        Slot slot = obtain(position, url, view);
        if (position != mCurrentIndex) {
            slot.player.setPlayWhenReady(false);
        }
    }

    /**
     * Pauses the clip at position when it plays and plays it when paused.
     *
     * @return true when the clip is paused afterwards
     */
    public boolean toggle(int position) {
        Slot slot = mSlots.get(position);
        if (slot == null) {
            return false;
        }
        boolean pause = slot.player.getPlayWhenReady();
        slot.player.setPlayWhenReady(!pause);
        return pause;
    }

    /**
     * Moves the current clip to ms milliseconds.
     */
    public void seekTo(long ms) {
        Slot slot = mSlots.get(mCurrentIndex);
        if (slot != null) {
            slot.player.seekTo(ms);
        }
    }

    public void pause(int position) {
        Slot slot = mSlots.get(position);
        if (slot != null) {
            slot.player.setPlayWhenReady(false);
        }
    }

    public void resume(int position) {
        Slot slot = mSlots.get(position);
        if (slot != null) {
            slot.player.setPlayWhenReady(true);
        }
    }

    /**
     * True when the current clip is not set to play (paused, or no clip), so it waits for the
     * user to resume it.
     */
    public boolean isResumePending() {
        Slot slot = mSlots.get(mCurrentIndex);
        return slot == null || !slot.player.getPlayWhenReady();
    }

    /**
     * Releases every player. Later calls create new ones as needed.
     */
    public void releaseAll() {
        for (int i = 0; i < mSlots.size(); i++) {
            mSlots.valueAt(i).release();
        }
        mSlots.clear();
        for (Slot slot : mFree) {
            slot.release();
        }
        mFree.clear();
    }

    private Slot obtain(int position, String url, PlayerView view) {
        Slot slot = mSlots.get(position);
        if (slot != null && !TextUtils.equals(slot.url, url)) {
            recycle(slot);
            slot = null;
        }
        if (slot == null) {
            if (mFree.isEmpty() && mSlots.size() >= MAX_PLAYERS) {
                recycle(farthestFromCurrent());
            }
            slot = mFree.isEmpty() ? new Slot() : mFree.poll();
            slot.position = position;
            slot.url = url;
            slot.player.setMediaItem(MediaItem.fromUri(url));
            slot.player.prepare();
            mSlots.put(position, slot);
        }
        slot.attach(view);
        return slot;
    }

    private Slot farthestFromCurrent() {
        Slot farthest = mSlots.valueAt(0);
        for (int i = 1; i < mSlots.size(); i++) {
            if (Math.abs(mSlots.keyAt(i) - mCurrentIndex) > Math.abs(farthest.position - mCurrentIndex)) {
                farthest = mSlots.valueAt(i);
            }
        }
        return farthest;
    }

    private void recycle(Slot slot) {
        mSlots.remove(slot.position);
        slot.player.stop();
        slot.player.clearMediaItems();
        slot.attach(null);
        slot.position = -1;
        slot.url = null;
        slot.startPending = false;
        mFree.add(slot);
    }

    /**
     * One player, the position and url it holds, and the view it draws into.
     */
    private final class Slot implements Player.Listener {
        final SimpleExoPlayer player;
        int position = -1;
        String url;
        PlayerView view;
        /** Set by switchTo until the clip starts playing, so onPlay is sent once per start. */
        boolean startPending;

        Slot() {
            player = new SimpleExoPlayer.Builder(mContext).build();
            // Clips loop like a feed: each pass through the end is reported as a completion.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.addListener(this);
        }

        /**
         * Draws into newView. The old view is cleared only while it still shows this player, as
         * the pager may have bound it to another position since.
         */
        void attach(PlayerView newView) {
            if (view != newView && view != null && view.getPlayer() == player) {
                view.setPlayer(null);
            }
            view = newView;
            if (newView != null && newView.getPlayer() != player) {
                newView.setPlayer(player);
            }
        }

        void release() {
            attach(null);
            player.removeListener(this);
            player.release();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying && startPending && position == mCurrentIndex && mListener != null) {
                startPending = false;
                mListener.onPlay(position);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (position != mCurrentIndex || mListener == null) {
                return;
            }
            if (playbackState == Player.STATE_BUFFERING) {
                mListener.onPlayBuffer(position);
            } else if (playbackState == Player.STATE_ENDED) {
                mListener.opPlayComplete(position);
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && position == mCurrentIndex && mListener != null) {
                mListener.opPlayComplete(position);
            }
        }
    }
}
