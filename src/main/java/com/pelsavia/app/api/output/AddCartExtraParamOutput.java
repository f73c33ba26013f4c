/*
 * Serializable holder of extra values: a display flag, an integer position and two video strings,
 * each stored and returned unchanged.
 */
package com.pelsavia.app.api.output;

public class AddCartExtraParamOutput extends BaseOutput {
    /**
     * Defaults to false; its getter uses the is prefix, giving the bean property
     * enableExternalShowMessage.
     */
    private boolean enableExternalShowMessage;
    /**
     * An unset position reads 0.
     */
    private int position;
    private String videoId;
    private String videoUrl;

    public int getPosition() {
        return position;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isEnableExternalShowMessage() {
        return enableExternalShowMessage;
    }

    public void setEnableExternalShowMessage(boolean enableExternalShowMessage) {
        this.enableExternalShowMessage = enableExternalShowMessage;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
