/*
 * Stand-in for the Klarna In-App SDK (not served), its locale helper: the locale the SDK's texts
 * are read in.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * The context's current locale as a language tag, e.g. "en-US".
     */
    public static String getLanguageTag(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.toLanguageTag();
    }
}
