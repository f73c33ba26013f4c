/*
 * Pairs a property value's numeric id with its text; the id is a boxed Long, so it is null until
 * set.
 */
package com.pelsavia.app.api.output;

public class ProductDetailPropertyOutput {
    private Long pvalueId;
    private String value;

    public Long getPvalueId() {
        return this.pvalueId;
    }

    public String getValue() {
        return this.value;
    }

    public void setPvalueId(Long pvalueId) {
        this.pvalueId = pvalueId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
