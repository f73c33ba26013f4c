/*
 * Holds search suggestions: a corrected word string and a list of suggestion results, both stored
 * as given.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class SearchSuggestOutput extends BaseOutput {

    /**
     * 正确的词汇
     */
    private String correctWord;

    /**
     * 搜索结果
     */
    private List<SuggestResultOutput> suggestWordResult;

    public String getCorrectWord() {
        return correctWord;
    }

    /**
     * Returns null when no results were set. The corrected word and the list are independent, so
     * either one can be set without the other.
     */
    public List<SuggestResultOutput> getSuggestWordResult() {
        return suggestWordResult;
    }

    public void setCorrectWord(String correctWord) {
        this.correctWord = correctWord;
    }

    public void setSuggestWordResult(List<SuggestResultOutput> suggestWordResult) {
        this.suggestWordResult = suggestWordResult;
    }
}
