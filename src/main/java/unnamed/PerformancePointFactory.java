/*
 * Builds a platform PerformancePoint from width, height and frame rate; that class exists from API
 * 29.
 */
package unnamed;

import android.media.MediaCodecInfo;

public abstract class PerformancePointFactory {
  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(
      int width, int height, int frameRate) {
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
  }
}
