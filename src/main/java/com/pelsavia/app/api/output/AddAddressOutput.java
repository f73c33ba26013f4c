/*
 * Serializable result pairing a numeric id with a nested ValidAddressResultOutput; the id is a
 * primitive long and reads 0 when never set, while validAddress stays null.
 */
package com.pelsavia.app.api.output;

public class AddAddressOutput extends BaseOutput {
    private long id;
    private ValidAddressResultOutput validAddress;

    public long getId() {
        return id;
    }

    public ValidAddressResultOutput getValidAddress() {
        return validAddress;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setValidAddress(ValidAddressResultOutput validAddress) {
        this.validAddress = validAddress;
    }
}
