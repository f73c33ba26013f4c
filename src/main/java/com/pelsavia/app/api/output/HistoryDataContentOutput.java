/*
 * Holds one history record: a reason text, a user image, a list of card items, and request,
 * session and stage ids as primitive longs.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class HistoryDataContentOutput extends BaseOutput {
    private String reasonContent;
    /**
     * Primitive longs default to 0 when unset, so an unset id cannot be told apart from a real id
     * of 0.
     */
    private long requestId;
    private long sessionId;
    private long stageId;
    private String userImage;
    /**
     * Left null until set, with no empty default.
     */
    private List<SingleCardItemsOutput> itemList;

    public List<SingleCardItemsOutput> getItemList() {
        return itemList;
    }

    public String getReasonContent() {
        return reasonContent;
    }

    public long getRequestId() {
        return requestId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getStageId() {
        return stageId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setItemList(List<SingleCardItemsOutput> itemList) {
        this.itemList = itemList;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
