/*
 * Carries one image entry: its url plus three int positions (tabIndex, childIndex, totalIndex) set
 * together at construction, and optional extras added later. The only constructor takes the url
 * and the positions, so appendString and goodsSkuOutput stay null until setExtraInfo or their own
 * setters run.
 */
package com.pelsavia.app.api.output;

public class ImageBaseInfo extends BaseOutput {
    private String url;
    private int tabIndex;
    private int childIndex;
    private int totalIndex;
    private String appendString;
    private GoodsSkuOutput goodsSkuOutput;

    /**
     * No no-argument constructor exists, so every instance must be created with all three
     * positions. None of them is range-checked, so negative or out-of-order values are stored as
     * given.
     */
    public ImageBaseInfo(String url, int tabIndex, int childIndex, int totalIndex) {
        this.url = url;
        this.tabIndex = tabIndex;
        this.childIndex = childIndex;
        this.totalIndex = totalIndex;
    }

    public String getAppendString() {
        return appendString;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public GoodsSkuOutput getGoodsSkuOutput() {
        return goodsSkuOutput;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getTotalIndex() {
        return totalIndex;
    }

    public String getUrl() {
        return url;
    }

    public void setAppendString(String appendString) {
        this.appendString = appendString;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    /**
     * Sets both extras in one call. Either argument may be null, and it overwrites any earlier
     * value.
     */
    public void setExtraInfo(String appendString, GoodsSkuOutput goodsSkuOutput) {
        this.appendString = appendString;
        this.goodsSkuOutput = goodsSkuOutput;
    }

    public void setGoodsSkuOutput(GoodsSkuOutput goodsSkuOutput) {
        this.goodsSkuOutput = goodsSkuOutput;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setTotalIndex(int totalIndex) {
        this.totalIndex = totalIndex;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
