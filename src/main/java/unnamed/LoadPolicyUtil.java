/*
 * Static helper whose only method takes a load error policy and a long and leaves both untouched.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public abstract class LoadPolicyUtil {

  public static void applyRetryDelay(
      LoadErrorHandlingPolicy loadErrorHandlingPolicy, long value) {
    // Do nothing.
  }
}
