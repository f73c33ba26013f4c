package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * The logging entry points only evaluate whether a level is enabled; no output is written.
 */
public final class TaggedLogger
{

  private TaggedLogger()
  {
  }

  /**
   * On API 25 and below, tags longer than 23 characters are cut to their first 23; newer versions
   * keep the full tag.
   */
  public static String truncateTag(String tag)
  {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || tag.length() <= 23
        ? tag
        : tag.substring(0, 23);
  }


  /**
   * Defaults to DEBUG, so verbose checks pass only when the platform enables the tag.
   */
  public static int minLevel = Log.DEBUG;

  public static void setLevel(int level)
  {
    minLevel = level;
  }

  public static void resetLevel()
  {
    setLevel(Log.DEBUG);
  }

  public static boolean isLoggable(String tag, int level)
  {
    // True when level is at or above minLevel, or when the platform has the tag enabled at that
    // level.
    return minLevel <= level || Log.isLoggable(tag, level);
  }

  /**
   * Check if debug is enabled with tag
   *
   * @param tag the tag
   */
  public static boolean isDebugEnabled(String tag)
  {
    return isLoggable(truncateTag(tag), Log.DEBUG);
  }

  /**
   * Check if verbose is enabled with tag
   *
   * @param tag the tag
   */
  public static boolean isVerboseEnabled(String tag)
  {
    return isLoggable(truncateTag(tag), Log.VERBOSE);
  }

  public static void warn(String tag, String message)
  {
    isLoggable(truncateTag(tag), Log.WARN);
  }

  public static void info(String tag, String message)
  {
    isLoggable(truncateTag(tag), Log.INFO);
  }

  public static void debug(String tag, String message)
  {
    isLoggable(truncateTag(tag), Log.DEBUG);
  }

  public static void debug(String tag, String message, Throwable throwable)
  {
    isLoggable(truncateTag(tag), Log.DEBUG);
  }

  public static void warn(String tag, String message, Throwable throwable)
  {
    isLoggable(truncateTag(tag), Log.WARN);
  }

  public static void error(String tag, String message)
  {
    isLoggable(truncateTag(tag), Log.ERROR);
  }

  public static void error(String tag, String message, Throwable throwable)
  {
    isLoggable(truncateTag(tag), Log.ERROR);
  }
}
