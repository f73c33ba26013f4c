/*
 * Gathers what is shown for an order being prepared: the order info, a list of tracking events,
 * creation, payment, delivery and estimated arrival times, a display order id and a notification
 * block. Every time is stored as a String, so no parsing or ordering of times happens here, and
 * each accessor only reads or writes its field.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class PreparationOutput extends BaseOutput {

    private GoodsOrderInfoOutput orderInfo;

    /**
     * Events use TrackingOutput's nested TrackingEventOutput type; the list is kept by reference
     * and is null until set.
     */
    private List<TrackingOutput.TrackingEventOutput> events;
    /**
     * 下单时间
     */
    private String createTime;

    /**
     * 支付成功时间
     */
    private String paySuccessTime;

    /**
     * 发货时间
     */
    private String deliveryTime;
    /**
     * 预计送达时间
     */
    private String etaTime;

    /**
     * A String kept apart from any id inside orderInfo; nothing here keeps the two in line.
     */
    private String showOrderId;

    /**
     * 物流说明文案
     */
    private NotificationOutput noticeInfoOutput;


    public GoodsOrderInfoOutput getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(GoodsOrderInfoOutput orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<TrackingOutput.TrackingEventOutput> getEvents() {
        return events;
    }

    public void setEvents(List<TrackingOutput.TrackingEventOutput> events) {
        this.events = events;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public NotificationOutput getNoticeInfoOutput() {
        return noticeInfoOutput;
    }

    public void setNoticeInfoOutput(NotificationOutput noticeInfoOutput) {
        this.noticeInfoOutput = noticeInfoOutput;
    }
}
