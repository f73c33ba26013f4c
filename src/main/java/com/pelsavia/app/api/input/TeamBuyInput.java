/*
 * Identifies a group-buy request by group id, a show order id string and a user id.
 */
package com.pelsavia.app.api.input;

public class TeamBuyInput extends BaseInput {
    private long groupId;
    private String showOrderId;
    /**
     * Boxed Long, so an absent user is null, whereas groupId falls back to 0.
     */
    private Long userId;

    public long getGroupId() {
        return groupId;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
