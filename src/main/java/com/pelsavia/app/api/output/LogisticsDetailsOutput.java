/*
 * Describes the logistics view of one order: its display id, three timestamps kept as strings, the
 * list of packages and which package is current. The time fields are stored as text with no
 * parsing, so their format is whatever the producer sets.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class LogisticsDetailsOutput extends BaseOutput {
    private String showOrderId;
    private String createTime;
    private String paySuccessTime;
    private String deliveryTime;
    private List<PackageInfoOutput> packageInfos;
    /**
     * If this is never set, it reads 0, and nothing here checks that it matches an entry in the
     * package list.
     */
    private int currentPackageId;

    public int getCurrentPackageId() {
        return currentPackageId;
    }

    public void setCurrentPackageId(int currentPackageId) {
        this.currentPackageId = currentPackageId;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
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

    /**
     * The accessor pair is named for a package list while the field is packageInfos, so mapping by
     * field name and mapping through these methods see different names.
     */
    public List<PackageInfoOutput> getPackageList() {
        return packageInfos;
    }

    public void setPackageList(List<PackageInfoOutput> packageInfos) {
        this.packageInfos = packageInfos;
    }

}
