package com.pelsavia.app.api.output;

/**
 * The price range picked in the search filter.
 */
public class SelectPriceInfo extends BaseOutput {

    private int low;
    private int high;

    public SelectPriceInfo(int low, int high) {
        this.low = low;
        this.high = high;
    }

    public int getLow() {
        return low;
    }

    public int getHigh() {
        return high;
    }
}
