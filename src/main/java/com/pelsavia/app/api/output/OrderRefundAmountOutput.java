/*
 * A title and a description for a refund amount, both read-only.
 */
package com.pelsavia.app.api.output;

public class OrderRefundAmountOutput extends BaseOutput {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
