/*
 * Describes one filter criterion: a property id string, a single value wrapper and a brand flag.
 */
package com.pelsavia.app.api.input;

public class FilterInput extends BaseInput {

    /**
     * A static nested class wrapping one boxed value id, itself a BaseInput. The values field
     * holds just one of these, not a list.
     */
    public static class FilterValueInput extends BaseInput {

        private Long pvalueId;

        public Long getPvalueId() {
            return pvalueId;
        }

        public void setPvalueId(Long pvalueId) {
            this.pvalueId = pvalueId;
        }
    }

    private String propertyId;
    private FilterValueInput values;
    /**
     * A boolean named isBrand, exposed as isBrand() and setBrand(), the usual bean form, and false
     * until set.
     */
    private boolean isBrand;

    public String getPropertyId() {
        return propertyId;
    }

    public FilterValueInput getValues() {
        return values;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setValues(FilterValueInput values) {
        this.values = values;
    }
}
