/*
 * Static helpers that ignore their config argument and give fixed answers: every key allowed,
 * empty custom data, and an unset maximum bitrate.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.common.collect.ImmutableMap;

/** Default behaviour of the {@link CmcdConfiguration.RequestConfig} methods. */
public abstract class CmcdRequestConfigUtil {

  public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig config, String key) {
    return true;
  }

  public static ImmutableMap getCustomData(CmcdConfiguration.RequestConfig config) {
    return ImmutableMap.of();
  }

  /**
   * The bitrate argument is ignored as well; C.RATE_UNSET_INT is the library's marker for an unset
   * int value.
   */
  public static int getMaxBitrate(CmcdConfiguration.RequestConfig config, int bitrate) {
    return C.RATE_UNSET_INT;
  }
}
