/*
 * Carries a like action: target id, target type and status.
 */
package com.pelsavia.app.api.input;

/**
 * @description: 点赞/取消Action入参
 */
public class UserLikeActionInput extends BaseInput {

    /**
     * Held as a String here, while UserLikeStatusInput keeps targetId as a long.
     */
    private String targetId;

    /**
     * Like status, a primitive int that reads as 0 when omitted.
     */
    private int targetType;

    private int status;



    public int getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
