/*
 * Holds a notification's title, its subtitle and whether it is shown.
 */
package com.pelsavia.app.api.output;

public class NotificationOutput extends BaseOutput {
    private String title;
    private String subTitle;
    /**
     * Held as a boolean, so true stands for the shown case, and the accessors isIsShow and
     * setIsShow keep the isShow name; an unset instance reads false.
     */
    private boolean isShow; // 0:不显示 1:显示

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean show) {
        isShow = show;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
