/*
 * Holds the video id, user id and reason id of a feed report as three strings. Like
 * FeedLikeOrCancelInput it does not extend BaseInput, and no field is checked.
 */
package com.pelsavia.app.api.input;

public class FeedReportInput {

    private String videoId;
    private String uid;
    private String reasonId;

    public String getReasonId() {
        return reasonId;
    }

    public String getUid() {
        return uid;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
