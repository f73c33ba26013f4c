/*
 * Single-method listener that receives the language picked from a list.
 */
package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.LanguageOutput;

/**
 * A language was picked.
 */
public interface SelectLanguageCallback {
    void selectLanguage(LanguageOutput languageOutput);
}
