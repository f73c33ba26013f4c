/*
 * Holds a reply text, a list of reply image URLs, a send-back id and a video URL, each with a
 * plain getter and setter.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class NegotiateReplyInput extends BaseInput {

    /**
     * reply
     */
    private String reply;
    /**
     * replyImages
     */
    private List<String> replyImages;
    /**
     * sendBackId
     */
    private int sendBackId;
    /**
     * videoUrl
     */
    private String videoUrl;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<String> getReplyImages() {
        return replyImages;
    }

    public void setReplyImages(List<String> replyImages) {
        this.replyImages = replyImages;
    }

    /**
     * Primitive int, 0 when unset.
     */
    public int getSendBackId() {
        return sendBackId;
    }

    public void setSendBackId(int sendBackId) {
        this.sendBackId = sendBackId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
