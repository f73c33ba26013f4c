/*
 * Holds one package of a shipment as plain fields: its id and name, tracking data such as the
 * carrier, stock and tail numbers and ETA text, contact and notice details, the goods orders it
 * carries and its tracking events. Only select can be changed by callers; every other field has
 * just a getter.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * One package of an order's shipment, with its tracking.
 */
public class PackageInfoOutput extends BaseOutput {

    private int packageId;
    private String packageName;
    private String num;
    private List<String> showImgUrls;
    private String carrier;
    private String stockNoOut;
    private String tailNo;
    /**
     * Kept as text; this class does no date parsing or formatting.
     */
    private String etaTime;
    private int customStatus;
    /**
     * None of the list fields gets a default here, so they can be null and callers should check
     * before iterating.
     */
    private List<ContactMethodOutput> contactInfo;
    private HistoryPackageInfoOutput historyPackageInfoOutput;
    private NotificationOutput noticeInfoOutput;
    private List<GoodsOrderInfoOutput> orderInfoList;
    private List<TrackingOutput.TrackingEventOutput> events;
    /**
     * Defaults to false and is the only field with a setter.
     */
    private boolean select;

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNum() {
        return num;
    }

    public List<String> getShowImgUrls() {
        return showImgUrls;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getStockNoOut() {
        return stockNoOut;
    }

    public String getTailNo() {
        return tailNo;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public List<ContactMethodOutput> getContactInfo() {
        return contactInfo;
    }

    public HistoryPackageInfoOutput getHistoryPackageInfoOutput() {
        return historyPackageInfoOutput;
    }

    public NotificationOutput getNoticeInfoOutput() {
        return noticeInfoOutput;
    }

    public List<GoodsOrderInfoOutput> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<TrackingOutput.TrackingEventOutput> getEvents() {
        return events;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
