/*
 * Holds order query data: an order id, a business order id, a status string, a Byte order type and
 * a string map of route data, added to the paging fields inherited from PageInput.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class OrderInput extends PageInput {

    /**
     * 订单id
     */
    private String orderId;

    /**
     * A boxed Byte, so it stays null when never set, unlike the int fields of PageInput, which
     * default to 0.
     */
    private Byte orderType;

    private Map<String, String> routeData;

    /**
     * 订单的业务id
     */
    private String showOrderId;

    /**
     * 订单状态
     */
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public String getStatus() {
        return status;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
