/*
 * Describes one search suggestion: a keyword with a float score, a word type, a url, an end time
 * and a showAskshop flag. Each accessor reads or writes one field directly.
 */
package com.pelsavia.app.api.output;

public class SuggestResultOutput extends BaseOutput {
    private String keyWord;
    private float score;
    private String wordType;
    private String url;
    private boolean showAskshop;
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public float getScore() {
        return score;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Exposed as getWord/setWord although the field is keyWord, so the bean property name is word
     * while the field name is keyWord.
     */
    public String getWord() {
        return keyWord;
    }

    public String getWordType() {
        return wordType;
    }

    /**
     * The accessor pair is spelled ShowAskShop with a capital S on Shop, while the field is
     * spelled showAskshop.
     */
    public boolean isShowAskShop() {
        return showAskshop;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setShowAskShop(boolean showAskshop) {
        this.showAskshop = showAskshop;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setWordType(String wordType) {
        this.wordType = wordType;
    }
}
