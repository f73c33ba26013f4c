/*
 * Carries only a shown order id, as a string that is null until set.
 */
package com.pelsavia.app.api.input;

public class OrderAddressInput extends BaseInput {

    /**
     * ShowOrderId
     */
    private String showOrderId;

    public String getShowOrderId() {
        return showOrderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

}
