/*
 * Describes one selectable reason: its text, tips, an image string, a string type and a selected
 * flag, each stored and returned as given.
 */
package com.pelsavia.app.api.output;

public class ReasonOutput extends BaseOutput {
    private String imgUrl;
    private String reason;
    /**
     * The field is named select without an is prefix, so the accessors are isSelect and setSelect;
     * it defaults to false.
     */
    private boolean select;
    private String tips;
    private String type;

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getReason() {
        return this.reason;
    }

    public String getTips() {
        return this.tips;
    }

    public String getType() {
        return this.type;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(String type) {
        this.type = type;
    }
}
