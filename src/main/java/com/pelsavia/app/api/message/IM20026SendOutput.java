/*
 * Adds an auto-translate language string to the BaseMessageOutput fields; it is null until
 * setAutoTranslateLanguage is called.
 */
package com.pelsavia.app.api.message;

public class IM20026SendOutput extends BaseMessageOutput {
    /**
     * 自动翻译语言
     */
    private String autoTranslateLanguage;

    private String autoTranslateStatus = "OPEN";

    public String getAutoTranslateLanguage() {
        return autoTranslateLanguage;
    }

    public void setAutoTranslateLanguage(String autoTranslateLanguage) {
        this.autoTranslateLanguage = autoTranslateLanguage;
    }
}
