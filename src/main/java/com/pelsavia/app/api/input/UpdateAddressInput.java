/*
 * Links an order, by its show order id string, to a user address id; the primitive address id
 * reads as 0 when unset.
 */
package com.pelsavia.app.api.input;

public class UpdateAddressInput extends BaseInput {
    private String showOrderId;
    private long userAddressId;

    public String getShowOrderId() {
        return showOrderId;
    }

    public long getUserAddressId() {
        return userAddressId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setUserAddressId(long userAddressId) {
        this.userAddressId = userAddressId;
    }
}
