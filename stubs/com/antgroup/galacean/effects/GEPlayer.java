/*
 * Stand-in for Galacean Effects (com.antgroup.galacean.effects), GEPlayer: the view that plays an
 * effects scene. This build has no effects renderer, so it plays nothing: loading a scene
 * answers failure (the callers then show nothing), and so does playing.
 */
package com.antgroup.galacean.effects;

import android.content.Context;
import android.widget.FrameLayout;

public class GEPlayer extends FrameLayout {

    private final GEPlayerParams params;

    public GEPlayer(Context context, GEPlayerParams params) {
        super(context);
        this.params = params;
    }

    /**
     * Loads the scene of params.url; the answer comes on the main thread.
     */
    public void loadScene(final Callback callback) {
        final String message = params == null || params.url == null || params.url.isEmpty()
                ? "no scene url" : "no effects renderer for " + params.url;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(false, message);
            }
        });
    }

    /**
     * Plays the loaded scene repeatCount times (0 = forever).
     */
    public void play(int repeatCount, final Callback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(false, "no scene loaded");
            }
        });
    }

    public static class GEPlayerParams {
        /**
         * Where the scene is loaded from.
         */
        public String url;
    }

    public interface Callback {
        void onResult(boolean success, String message);
    }
}
