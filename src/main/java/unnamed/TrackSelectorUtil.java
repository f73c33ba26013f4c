/*
 * Static helper whose only method receives an invalidation listener and a renderer and never calls
 * the listener.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public abstract class TrackSelectorUtil {

  public static void notifyInvalidated(TrackSelector.InvalidationListener invalidationListener, Renderer renderer) {
    // Do nothing.
  }
}
