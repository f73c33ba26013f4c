/*
 * Static helper that returns the length MediaParser.InputReader reports for its input.
 */
package unnamed;

import android.media.MediaParser;

public abstract class MediaParserUtil {
   public static long getInputLength(MediaParser.InputReader reader) {
      return reader.getLength();
   }
}
