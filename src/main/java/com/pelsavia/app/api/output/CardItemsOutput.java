/*
 * Serializable holder pairing a deviceCode string with a list of SingleCardItemsOutput entries;
 * the list is stored and returned by reference and stays null until set.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CardItemsOutput extends BaseOutput {
    private String deviceCode;
    private List<SingleCardItemsOutput> itemList;

    public String getDeviceCode() {
        return deviceCode;
    }

    public List<SingleCardItemsOutput> getItemList() {
        return itemList;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setItemList(List<SingleCardItemsOutput> itemList) {
        this.itemList = itemList;
    }
}
