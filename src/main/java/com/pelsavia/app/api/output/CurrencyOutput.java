/*
 * Holds a currency code, a description, a logo and a value, all as strings.
 */
package com.pelsavia.app.api.output;

public class CurrencyOutput extends BaseOutput {
    private String currency;
    private String desc;
    private String logo;
    /**
     * The value is text, not a number, so callers must parse it before any arithmetic, and parsing
     * can fail on malformed input.
     */
    private String value;

    public String getCurrency() {
        return this.currency;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getValue() {
        return this.value;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
