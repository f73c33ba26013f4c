/*
 * Holds a full range, from and to, and a selected sub-range, selectFrom and selectTo, all as ints
 * that read 0 until set; nothing checks that from is no more than to or that the selection lies
 * inside the range.
 */
package com.pelsavia.app.api.output;

public class PriceRangeOutput extends BaseOutput {
    private int from;

    private int selectFrom;

    private int selectTo;

    private int to;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getSelectFrom() {
        return selectFrom;
    }

    public void setSelectFrom(int selectFrom) {
        this.selectFrom = selectFrom;
    }

    public int getSelectTo() {
        return selectTo;
    }

    public void setSelectTo(int selectTo) {
        this.selectTo = selectTo;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
