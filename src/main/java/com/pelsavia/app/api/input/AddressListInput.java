/*
 * Wraps a single showOrderId string for an address list request, with no checks, and is
 * Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public class AddressListInput extends BaseInput {

    private String showOrderId;

    public String getShowOrderId() {
        return this.showOrderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }
}
