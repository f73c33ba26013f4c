/*
 * One cell in a review's picture list. Its int type is ADD, IMG or VIDEO (1 to 3), and it holds a
 * local path and a remote link, both null until set.
 */
package com.pelsavia.app.api.item;

public class CommentPicItem<T> extends MultiItem<T> {
    public static final int ADD = 1;
    public static final int IMG = 2;
    public static final int VIDEO = 3;


    public CommentPicItem(int itemType) {
        super(itemType);
    }

    private String picPath;
    private String picUrl;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
