/*
 * Message identified by a bundle name and a key, with an optional encoding and format arguments
 * passed straight to MessageBase.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class LocalizedMessage extends MessageBase {
   public LocalizedMessage(String bundle, String key) {
      super(bundle, key);
   }

   public LocalizedMessage(String bundle, String key, String encoding) throws NullPointerException, UnsupportedEncodingException {
      super(bundle, key, encoding);
   }

   public LocalizedMessage(String bundle, String key, String encoding, Object[] arguments) throws NullPointerException, UnsupportedEncodingException {
      super(bundle, key, encoding, arguments);
   }

   public String localize(Locale locale) {
      // Formats for the given locale alone; the other two format() arguments are passed as null.
      return this.format(null, locale, null);
   }
}
