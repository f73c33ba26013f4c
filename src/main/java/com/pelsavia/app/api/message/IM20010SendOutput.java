package com.pelsavia.app.api.message;

import java.util.List;

/**
 * Adds a list of batch message ids, stored as given, to the single messageId and the other fields
 * inherited from BaseMessageOutput.
 */
public class IM20010SendOutput extends BaseMessageOutput {

    /**
     *消息批量id
     */
    private List<Long> batchMessageIds;

    public List<Long> getBatchMessageIds() {
        return batchMessageIds;
    }

    public void setBatchMessageIds(List<Long> batchMessageIds) {
        this.batchMessageIds = batchMessageIds;
    }
}
