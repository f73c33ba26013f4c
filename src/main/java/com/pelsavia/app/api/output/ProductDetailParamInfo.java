/*
 * Bundles an image URL string, an Android ImageView and three strings for extra info, current page
 * value and page. Each is read and written through plain accessors with no checks.
 */
package com.pelsavia.app.api.output;

import android.widget.ImageView;

public class ProductDetailParamInfo extends BaseOutput {

    private String imageUrl;
    /**
     * This is a live Android view, not data, so any instance that keeps it also keeps that view
     * reachable for as long as the instance lives.
     */
    private ImageView imageView;

    private String extraInfo;
    private String curPageValue;

    private String page;


    public String getCurPageValue() {
        return curPageValue;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getPage() {
        return page;
    }

    public void setCurPageValue(String curPageValue) {
        this.curPageValue = curPageValue;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
