/*
 * Holds a show flag, a tab label and type, a discount string and an expire time, all plain fields
 * with direct accessors.
 */
package com.pelsavia.app.api.output;

public class ShowHintOutput extends BaseOutput{
    /**
     * A primitive long, so it reads 0 until set; no unit or clock comparison is applied here.
     */
    private long expireTime;
    /**
     * Read via isShow and written via setShow, which gives the bean property the name show.
     */
    private boolean isShow;
    private String tab;
    private int tabType;
    private String totalDiscount;

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getTab() {
        return this.tab;
    }

    public int getTabType() {
        return this.tabType;
    }

    public String getTotalDiscount() {
        return this.totalDiscount;
    }

    public boolean isShow() {
        return this.isShow;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }
}
