/*
 * Wraps one value string, readable only through its getter.
 */
package com.pelsavia.app.api.output;

public class RecommendSelectAddressComponent extends BaseOutput {

    private String value;

    public String getValue() {
        return value;
    }
}
