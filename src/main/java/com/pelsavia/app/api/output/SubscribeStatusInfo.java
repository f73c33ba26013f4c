/*
 * Records whether an activity, named by a string id, is subscribed.
 */
package com.pelsavia.app.api.output;

public class SubscribeStatusInfo extends BaseOutput {
    private String activityId;
    private boolean isSubscribe;

    /**
     * Because this is the only constructor, Java adds no no-argument one, and every instance
     * starts with an explicit activity id and subscription flag.
     */
    public SubscribeStatusInfo(String activityId, boolean isSubscribe) {
        this.activityId = activityId;
        this.isSubscribe = isSubscribe;
    }

    public String getActivityId() {
        return activityId;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }
}
