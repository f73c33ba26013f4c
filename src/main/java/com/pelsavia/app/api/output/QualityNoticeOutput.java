/*
 * Holds a title and two image strings, an icon and a background, each exposed through a getter
 * only.
 */
package com.pelsavia.app.api.output;

public class QualityNoticeOutput extends BaseOutput {

    private String title;
    private String iconImg;
    private String backImg;

    public String getTitle() {
        return title;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getBackImg() {
        return backImg;
    }
}
