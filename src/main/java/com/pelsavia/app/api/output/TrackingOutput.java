/*
 * Holds one shipment tracking record: delivery channel, stock number, display order id, creation
 * and arrival time strings, a list of tracking events, a notice and the related order detail, plus
 * a selected flag. Events use the nested TrackingEventOutput type, each a description, an event
 * text and a time string. All times are strings, so no parsing or ordering happens here, and the
 * event list keeps whatever order it was set with.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class TrackingOutput extends BaseOutput {
    /**
     * Reads false until setSelect runs.
     */
    private boolean isSelect;
    private String deliveryChannelOut;
    private String stockNoOut;
    private String showOrderId;
    private String createTimeStr;
    private String arrivalTime;
    private List<TrackingEventOutput> eventsTextOut;
    private NotificationOutput noticeInfoOutput;
    /**
     * The field is spelled orderDetailOutPut but the accessors are
     * getOrderDetailOutput/setOrderDetailOutput, so the bean property and field names differ in
     * the case of one letter.
     */
    private GoodsOrderInfoOutput orderDetailOutPut;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDeliveryChannelOut() {
        return deliveryChannelOut;
    }

    public List<TrackingEventOutput> getEventsTextOut() {
        return eventsTextOut;
    }

    public NotificationOutput getNoticeInfoOutput() {
        return noticeInfoOutput;
    }

    public GoodsOrderInfoOutput getOrderDetailOutput() {
        return orderDetailOutPut;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public String getStockNoOut() {
        return stockNoOut;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDeliveryChannelOut(String deliveryChannelOut) {
        this.deliveryChannelOut = deliveryChannelOut;
    }

    public void setEventsTextOut(List<TrackingEventOutput> eventsTextOut) {
        this.eventsTextOut = eventsTextOut;
    }

    public void setNoticeInfoOutput(NotificationOutput noticeInfoOutput) {
        this.noticeInfoOutput = noticeInfoOutput;
    }

    /**
     * The parameter and field names differ only in case, so the plain assignment writes the field
     * without needing a this qualifier.
     */
    public void setOrderDetailOutput(GoodsOrderInfoOutput orderDetailOutput) {
        orderDetailOutPut = orderDetailOutput;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setStockNoOut(String stockNoOut) {
        this.stockNoOut = stockNoOut;
    }

    /**
     * Being a static nested class, an event can be created without any TrackingOutput instance.
     */
    public static class TrackingEventOutput extends BaseOutput {
        private String desc;
        private String event;
        private String time;

        public String getDesc() {
            return desc;
        }

        public String getEvent() {
            return event;
        }

        public String getTime() {
            return time;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
