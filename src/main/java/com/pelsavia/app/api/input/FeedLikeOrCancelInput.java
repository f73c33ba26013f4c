/*
 * Pairs a user id with a video id for a feed like-or-cancel request. Unlike most classes here, it
 * does not extend BaseInput.
 */
package com.pelsavia.app.api.input;

public class FeedLikeOrCancelInput {

    private String uid;

    private String videoId;

    public String getUid() {
        return uid;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
