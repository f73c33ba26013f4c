/*
 * Groups a titled, labelled block of price-comparison entries, each a PlatformPriceOutput held in
 * dataList, with an isShow flag and update text.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * @description: 比价信息实体类
 */
public class PlatformPriceInfoOutput extends BaseOutput {

    private String title;

    private String label;

    /**
     * A boxed Integer, so it is null until set; nothing here treats it as a boolean.
     */
    private Integer isShow;

    private String updateText;

    private List<PlatformPriceOutput> dataList;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's data; it is null until setDataList is called.
     */
    public List<PlatformPriceOutput> getDataList() {
        return dataList;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateText() {
        return updateText;
    }

    public void setDataList(List<PlatformPriceOutput> dataList) {
        this.dataList = dataList;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }
}
