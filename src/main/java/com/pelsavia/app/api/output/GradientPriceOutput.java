package com.pelsavia.app.api.output;

import java.math.BigDecimal;

/**
 * One step of tiered pricing: the price for quantities from minLimit to maxLimit.
 */
public class GradientPriceOutput extends BaseOutput {

    private int minLimit;
    private int maxLimit;
    private BigDecimal price;

    public int getMinLimit() {
        return minLimit;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
