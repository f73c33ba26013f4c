/*
 * Describes one opening advertisement: image and jump targets, a start and end time, a countdown,
 * an id and a local image File, all exposed through plain accessors with no checks.
 */
package com.pelsavia.app.api.output;

import java.io.File;

/**
 * startTime, endTime and countDown are primitives and read 0 when never set, so a zero cannot be
 * told apart from an unset value.
 */
public class OpenAdvertiseOutput extends BaseOutput {

    /**
     * 图片地址
     */
    private String imgUrl;
    /**
     * 跳转地址
     */
    private String jumpUrl;

    /**
     * 开始时间
     */
    private long startTime;

    /**
     * 结束时间
     */
    private long endTime;

    /**
     * 倒计时
     */
    private int countDown;

    /**
     * 广告id
     */
    private String id;
    /**
     * 图片文件
     */
    private File file;

    public int getCountDown() {
        return countDown;
    }

    public long getEndTime() {
        return endTime;
    }

    public File getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the File reference only; no file is opened, created or checked for existence here.
     */
    public void setFile(File file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
