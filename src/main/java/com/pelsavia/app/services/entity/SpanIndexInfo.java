package com.pelsavia.app.services.entity;

/**
 * The range [startIndex, endIndex) of a piece of text inside a longer built string, for styling
 * that piece afterwards.
 */
public class SpanIndexInfo {

    private int startIndex;

    private int endIndex;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }
}
