/*
 * Holds one recommendation card: an image string, an item id, two text strings and a
 * search-param-info string, with plain getters and setters.
 */
package com.pelsavia.app.api.output;

public class RecommendCardOutput extends BaseOutput {
    private String image;
    /**
     * itemId is a primitive long, so a card whose id was never set reads 0.
     */
    private long itemId;
    private String searchParamInfo;
    /**
     * showText and text are separate fields, and neither is filled from the other here.
     */
    private String showText;
    private String text;

    public String getImage() {
        return this.image;
    }

    public long getItemId() {
        return this.itemId;
    }

    public String getSearchParamInfo() {
        return this.searchParamInfo;
    }

    public String getShowText() {
        return this.showText;
    }

    public String getText() {
        return this.text;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setSearchParamInfo(String searchParamInfo) {
        this.searchParamInfo = searchParamInfo;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setText(String text) {
        this.text = text;
    }
}
