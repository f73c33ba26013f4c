/*
 * Holds three order references as strings, orderId, showDetailId and showOrderId, with plain
 * accessors and no checks. The class is Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public class ConfirmReceiptInput extends BaseInput {

    /**
     * All three start null, and the setters store whatever string they get, including empty or
     * null.
     */
    private String orderId;
    private String showDetailId;
    private String showOrderId;

    public String getOrderId() {
        return this.orderId;
    }

    public String getShowDetailId() {
        return this.showDetailId;
    }

    public String getShowOrderId() {
        return this.showOrderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }
}
