/*
 * Describes one banner: an image address, a jump address, and a track key string used for
 * reporting the slot.
 */
package com.pelsavia.app.api.output;

public class ResourceBannerOutput extends BaseOutput {

    /**
     * 图片地址
     */
    private String imgUrl;

    /**
     * 跳转地址
     */
    private String jumpUrl;

    /**
     * 上报的运营位key值
     */
    private String track;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Returns the track key exactly as set. Nothing here builds or checks the key, and it is null
     * until setTrack runs.
     */
    public String getTrack() {
        return track;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTrack(String track) {
        this.track = track;
    }
}
