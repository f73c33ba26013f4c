/*
 * Describes one filter group: a display style, a name, the stored value, an expanded flag, an
 * optional price range and its child filter entries. All fields are set and read through plain
 * accessors, and this class does no checking.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class CommonFilterOutput extends BaseOutput {

    private int style;

    private String name;

    /**
     * 真实存储的值
     */
    private String value;

    /**
     * Starts false, and its accessors are isExpand and setExpand.
     */
    private boolean isExpand;

    /**
     * Null unless setPriceRange is called, so a group without a price range leaves it unset.
     */
    private PriceRangeOutput priceRange;

    private List<CommonChildFilterOutput> data;

    public List<CommonChildFilterOutput> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public PriceRangeOutput getPriceRange() {
        return priceRange;
    }

    public int getStyle() {
        return style;
    }

    public String getValue() {
        return value;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setData(List<CommonChildFilterOutput> data) {
        this.data = data;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceRange(PriceRangeOutput priceRange) {
        this.priceRange = priceRange;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
