/*
 * Holds one image result: its URL, a nested box image view and a selected flag; the flag starts
 * false and the box view stays null until set.
 */
package com.pelsavia.app.api.output;

public class IdentifyImageOutput extends BaseOutput {
    private BoxImageOutput boxImageOutput;
    private String imageUrl;
    private boolean isSelect;
    public BoxImageOutput getBoxImageOutput() {
        return boxImageOutput;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public boolean isSelect() {
        return isSelect;
    }
    public void setBoxImageOutput(BoxImageOutput boxImageOutput) {
        this.boxImageOutput = boxImageOutput;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
