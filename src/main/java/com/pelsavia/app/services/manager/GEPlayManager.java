/*
 * Plays an effects scene from a URL inside a given parent view. Each call builds its own GEPlayer
 * and loads the scene asynchronously. Only after a successful load is the player added to the
 * parent and played playCount times. Access goes through a holder-initialised singleton.
 */
package com.pelsavia.app.services.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.antgroup.galacean.effects.GEPlayer;

import java.lang.ref.WeakReference;

public class GEPlayManager {

    public static GEPlayManager getInstance() {
        return Holder.instance;
    }

    private GEPlayer gePlayer;

    public void simplePlay(Activity activity, final ViewGroup parentView, final int playCount, String url, final ViewGroup.LayoutParams layoutParams) {
        GEPlayer.GEPlayerParams params = new GEPlayer.GEPlayerParams();
        params.url = url;
        GEPlayer gePlayer = new GEPlayer(activity, params);
        gePlayer.setLayoutParams(layoutParams);
        // Only a weak reference to the activity is checked in the callback, so a destroyed and
        // collected activity makes the callback return without attaching the player.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        gePlayer.loadScene(new GEPlayer.Callback() {
            @Override
            public void onResult(boolean b, String s) {
                // Exceptions from adding the view or starting playback are caught and printed, so
                // a failure here leaves the parent without the player instead of crashing the
                // callback.
                try {
                    Activity activity = activityWeakReference.get();
                    // Returning on a failed load (b false) keeps the parent from getting a player
                    // with nothing to show.
                    if (activity == null || !b) {
                        return;
                    }
                    gePlayer.setLayoutParams(layoutParams);
                    parentView.addView(gePlayer);
                    gePlayer.play(playCount, new GEPlayer.Callback() {
                        @Override
                        public void onResult(boolean b, String s) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The JVM creates the single instance when getInstance first touches this class.
     */
    public static class Holder {
        private static final GEPlayManager instance = new GEPlayManager();

        private Holder() {
        }
    }

    private GEPlayManager() {
    }
}
