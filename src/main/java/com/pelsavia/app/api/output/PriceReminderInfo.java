/*
 * Pairs a name with a price held as a BigDecimal; neither field gets a default, so both can be
 * null.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class PriceReminderInfo extends BaseOutput {

    private String name;
    private BigDecimal price;

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
