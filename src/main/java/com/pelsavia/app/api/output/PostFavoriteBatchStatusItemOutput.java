/*
 * Pairs one target id with whether it is favorited; both read 0 and false until set. It is the
 * element type of PostFavoriteBatchStatusOutput's items list.
 */
package com.pelsavia.app.api.output;

public class PostFavoriteBatchStatusItemOutput extends BaseOutput {

    private long targetId;
    private boolean favorited;

    public long getTargetId() {
        return targetId;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }
}
