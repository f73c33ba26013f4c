/*
 * Groups a store's image strings into one background image and two lists, split as big and small.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class QualityStoreImgOutput extends BaseOutput {
    private String backgroundImg;
    private List<String> bigImgs;
    private List<String> smallImgs;

    public String getBackgroundImg() {
        return this.backgroundImg;
    }

    public List<String> getBigImgs() {
        return this.bigImgs;
    }

    public List<String> getSmallImgs() {
        return this.smallImgs;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBigImgs(List<String> bigImgs) {
        // The list passed in is stored itself, not copied, so later changes to it show through
        // getBigImgs; setSmallImgs behaves the same way.
        this.bigImgs = bigImgs;
    }

    public void setSmallImgs(List<String> smallImgs) {
        this.smallImgs = smallImgs;
    }
}
