/*
 * Stand-in for the Klarna In-App SDK (not served), its locale helper (under the SDK's own short
 * name): the locale the SDK's texts are read in.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class c47 {

    private c47() {
    }

    /**
     * The context's current locale as a language tag, e.g. "en-US".
     */
    public static String a(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.toLanguageTag();
    }
}
