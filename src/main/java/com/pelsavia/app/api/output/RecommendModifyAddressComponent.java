/*
 * Pairs a reason with a value string; neither is checked or parsed here.
 */
package com.pelsavia.app.api.output;

public class RecommendModifyAddressComponent extends BaseOutput {

    private String reason;
    private String value;

    public String getReason() {
        return reason;
    }

    public String getValue() {
        return value;
    }
}
