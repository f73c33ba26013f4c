/*
 * Pairs an order's address with a title and the address validation result, as three references
 * passed through plain accessors.
 */
package com.pelsavia.app.api.output;

public class OrderAddressOutput extends BaseOutput {

    private AddressOutput orderAddress;

    private String title;

    private ValidAddressResultOutput validAddress;

    public AddressOutput getOrderAddress() {
        return orderAddress;
    }

    public String getTitle() {
        return title;
    }

    public ValidAddressResultOutput getValidAddress() {
        return validAddress;
    }

    public void setOrderAddress(AddressOutput orderAddress) {
        this.orderAddress = orderAddress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the given validation result as it is; null is accepted and reads back as null.
     */
    public void setValidAddress(ValidAddressResultOutput validAddress) {
        this.validAddress = validAddress;
    }
}
