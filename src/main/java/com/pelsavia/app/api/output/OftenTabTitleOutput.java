/*
 * Holds a title with a price range given by startPrice and endPrice, set and read through plain
 * accessors.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

/**
 * All three fields stay null until set, and no accessor checks that startPrice is below endPrice.
 */
public class OftenTabTitleOutput extends BaseOutput {

    private BigDecimal startPrice;

    private BigDecimal endPrice;

    private String title;

    public BigDecimal getEndPrice() {
        return endPrice;
    }

    public BigDecimal getStartPrice() {
        return startPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setEndPrice(BigDecimal endPrice) {
        this.endPrice = endPrice;
    }

    public void setStartPrice(BigDecimal startPrice) {
        this.startPrice = startPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
