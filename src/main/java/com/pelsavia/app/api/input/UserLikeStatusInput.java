/*
 * Queries like status for a target given by a long id and an int type, plus a status value; all
 * three are primitives defaulting to 0.
 */
package com.pelsavia.app.api.input;

public class UserLikeStatusInput extends BaseInput {
    private long targetId;

    private int targetType;

    private int status;

    public int getStatus() {
        return status;
    }

    public long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
