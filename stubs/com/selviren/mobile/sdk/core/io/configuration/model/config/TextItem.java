/*
 * Stand-in for the Klarna In-App SDK (not served), TextItem of its configuration: one text in
 * several languages, with the placeholders (regular expressions) that values replace.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.config;

import java.util.ArrayList;
import java.util.Map;

public class TextItem {

    private final Map<String, String> localizations;
    private final ArrayList<String> placeholders;

    public TextItem(Map<String, String> localizations, ArrayList<String> placeholders) {
        this.localizations = localizations;
        this.placeholders = placeholders;
    }

    /**
     * The text for a locale such as "sv-SE": that locale, else its language, else English; null
     * when none of these is there.
     */
    public String readLocalizationValue(String locale) {
        if (locale != null) {
            String value = localizations.get(locale);
            if (value != null) {
                return value;
            }
            int dash = locale.indexOf('-');
            value = localizations.get(dash > 0 ? locale.substring(0, dash) : locale);
            if (value != null) {
                return value;
            }
        }
        return localizations.get("en");
    }

    public ArrayList<String> getPlaceholders() {
        return placeholders;
    }
}
