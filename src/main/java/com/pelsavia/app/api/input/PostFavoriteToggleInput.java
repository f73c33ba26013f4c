/*
 * Names the target to toggle by a long id and an int type, both 0 until set.
 */
package com.pelsavia.app.api.input;

/**
 * Likes or unlikes a post.
 */
public class PostFavoriteToggleInput extends BaseInput {

    private long targetId;
    private int targetType;

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
