/*
 * Names a batch of target ids and one target type shared by all of them.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class PostFavoriteBatchStatusInput extends BaseInput {

    private List<Long> targetIds;
    /**
     * The int type defaults to 0 when not set, while the id list stays null.
     */
    private int targetType;

    public List<Long> getTargetIds() {
        return targetIds;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetIds(List<Long> targetIds) {
        this.targetIds = targetIds;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
