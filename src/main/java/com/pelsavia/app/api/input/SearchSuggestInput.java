/*
 * Holds a search-suggestion request: the typed prefix and a flag that turns text correction off,
 * each read and written through plain accessors.
 */
package com.pelsavia.app.api.input;

public class SearchSuggestInput extends BaseInput {

    /**
     * 推荐关键字前缀
     */
    private String prefix;

    /**
     * 是否进行搜索文本纠错(true不进行纠错  false进行错字纠正)
     */
    private boolean notUseCorrect;

    public String getPrefix() {
        return prefix;
    }

    /**
     * Left unset it is false, so correction runs.
     */
    public boolean isNotUseCorrect() {
        return notUseCorrect;
    }

    public void setNotUseCorrect(boolean notUseCorrect) {
        this.notUseCorrect = notUseCorrect;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

}
