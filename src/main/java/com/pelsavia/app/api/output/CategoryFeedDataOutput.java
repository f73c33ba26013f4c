/*
 * Pairs two feed data blocks, oneFeedData and twoFeedData, which are set and read independently
 * and are null until their setters run.
 */
package com.pelsavia.app.api.output;

public class CategoryFeedDataOutput extends BaseOutput {
    private FeedDataOutput oneFeedData;

    private FeedDataOutput twoFeedData;

    public FeedDataOutput getOneFeedData() {
        return oneFeedData;
    }

    public FeedDataOutput getTwoFeedData() {
        return twoFeedData;
    }

    public void setOneFeedData(FeedDataOutput oneFeedData) {
        this.oneFeedData = oneFeedData;
    }

    public void setTwoFeedData(FeedDataOutput twoFeedData) {
        this.twoFeedData = twoFeedData;
    }
}
