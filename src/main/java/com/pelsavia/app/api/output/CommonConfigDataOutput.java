/*
 * Wraps a list of per-language common config entries, which is stored and returned by reference
 * and is null until set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CommonConfigDataOutput extends BaseOutput {

    private List<LanguageCommonConfigOutput> languageInfos;

    public List<LanguageCommonConfigOutput> getLanguageInfos() {
        return languageInfos;
    }

    public void setLanguageInfos(List<LanguageCommonConfigOutput> languageInfos) {
        this.languageInfos = languageInfos;
    }
}
