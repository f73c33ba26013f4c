/*
 * Holds the data for one guide page. GuidePageAdapter uses image as the page background and title
 * and subtitle as string resource IDs, where 0 means leave the layout's text. isShowButton sets
 * whether the close button is shown. fileName and key are filled only by the second constructor or
 * their setters.
 */
package com.pelsavia.app.ui.bean;

public class GuideBean {
    private String key;
    private String fileName;
    private Integer image;
    /**
     * String resource IDs; a value of 0 makes the adapter skip setText for that view.
     */
    private Integer title;
    private Integer subtitle;
    private Integer startBtn;
    /**
     * true shows the close button and false hides it as GONE, so it takes no space.
     */
    private boolean isShowButton;

    /**
     * This constructor leaves fileName and key null.
     */
    public GuideBean(Integer image, Integer title, Integer subtitle, Integer startBtn, boolean isShowButton) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.startBtn = startBtn;
        this.isShowButton = isShowButton;
    }

    public GuideBean(Integer image, Integer title, Integer subtitle, Integer startBtn, boolean isShowButton, String fileName, String key) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.startBtn = startBtn;
        this.isShowButton = isShowButton;
        this.fileName = fileName;
        this.key = key;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }

    public Integer getStartBtn() {
        return startBtn;
    }

    public Integer getSubtitle() {
        return subtitle;
    }

    public Integer getTitle() {
        return title;
    }

    public boolean isShowButton() {
        return isShowButton;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
    }

    public void setStartBtn(Integer startBtn) {
        this.startBtn = startBtn;
    }

    public void setSubtitle(Integer subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(Integer title) {
        this.title = title;
    }
}
