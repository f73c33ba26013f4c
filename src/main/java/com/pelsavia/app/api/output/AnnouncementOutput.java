/*
 * Serializable announcement content with a title, subtitle, body text and a show flag that
 * defaults to false.
 */
package com.pelsavia.app.api.output;

public class AnnouncementOutput extends BaseOutput {
    private String content;
    private boolean isShow;
    private String subTitle;
    private String title;

    public String getContent() {
        return content;
    }

    public boolean getShow() {
        return isShow;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setShow(Boolean b) {
        this.isShow = b;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
