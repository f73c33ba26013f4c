/*
 * Holds an order id and a detail id, both strings, for a logistics lookup; the accessors do no
 * checks.
 */
package com.pelsavia.app.api.input;

/**
* 物流查询
*
*
*/
public class LogisticsInput extends BaseInput {

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 详情id
     */
    private String showDetailId;


    /**
     * Null until set; the two ids are independent, and either may be missing.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShowDetailId() {
        return showDetailId;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }
}
