/*
 * Carries strings to translate and a target language.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class TranslateInput extends BaseInput {
    private List<String> contentList;
    private String orginalLang;
    private String lang;

    /**
     * Presets orginalLang to "en" on each new instance; lang has no preset and stays null until
     * set.
     */
    public TranslateInput() {
        orginalLang = "en";
    }

    public List<String> getContentList() {
        return contentList;
    }

    public String getLang() {
        return lang;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

}
