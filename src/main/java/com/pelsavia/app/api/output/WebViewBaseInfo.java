/*
 * Holds display settings for a web view page: an int style and a hide flag.
 */
package com.pelsavia.app.api.output;

public class WebViewBaseInfo extends BaseOutput {
    //页面样式
    private int style;
    //是否隐藏
    private boolean hide;

    /**
     * Returns 0 when never set, because int fields default to zero.
     */
    public int getStyle() {
        return style;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
