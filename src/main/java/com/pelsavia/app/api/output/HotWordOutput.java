package com.pelsavia.app.api.output;

import java.util.Objects;

/**
 * A hot or recent search word. A url, when set and not expired (endTime), opens instead of a
 * search.
 */
public class HotWordOutput extends BaseOutput {

    private String keyWord;
    private String value;
    private String url;
    private long endTime;
    private int isShow;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * Equal when every field is equal, so a hot-word list fetched again can be told unchanged.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HotWordOutput that = (HotWordOutput) o;
        return endTime == that.endTime
                && isShow == that.isShow
                && Objects.equals(keyWord, that.keyWord)
                && Objects.equals(value, that.value)
                && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyWord, value, url, endTime, isShow);
    }
}
