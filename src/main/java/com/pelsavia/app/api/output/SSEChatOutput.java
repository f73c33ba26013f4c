/*
 * Holds one streamed chat message: the reasoning text, a send time, request, session and stage
 * ids, a stage name and message, a delay value, card data, and a list of items to compare. All
 * fields are plain values set and read through paired accessors, with no checks between them.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class SSEChatOutput extends BaseOutput {

    /**
     * 卡片数据
     */
    private CardItemsOutput cardItems;

    /**
     * 比较的数据
     */
    private List<SingleCardItemsOutput> compareItemList;

    private int delay;

    /**
     * 聊天内容
     */
    private String reasonContent;

    /**
     * requestId
     */
    private long requestId;

    /**
     * sessionId
     */
    private long sessionId;

    /**
     * 阶段ID
     */
    private long stageId;

    private String stageMessage;

    private String stageName;

    /**
     * 发送时间
     */
    private String time;

    public CardItemsOutput getCardItems() {
        return cardItems;
    }

    /**
     * Returns the stored list reference, which is null until setCompareItemList runs.
     */
    public List<SingleCardItemsOutput> getCompareItemList() {
        return compareItemList;
    }

    /**
     * delay is only stored and returned here. It defaults to 0, and this class never waits on it
     * or acts on it.
     */
    public int getDelay() {
        return delay;
    }

    public String getReasonContent() {
        return reasonContent;
    }

    /**
     * requestId, sessionId and stageId are primitive longs, so an unset id reads 0 rather than
     * null, and an unset id cannot be told apart from a real id of 0.
     */
    public long getRequestId() {
        return requestId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getStageId() {
        return stageId;
    }

    public String getStageMessage() {
        return stageMessage;
    }

    public String getStageName() {
        return stageName;
    }

    /**
     * time is kept as a String with no parsing or format check, so whatever text is set comes back
     * unchanged.
     */
    public String getTime() {
        return time;
    }

    public void setCardItems(CardItemsOutput cardItems) {
        this.cardItems = cardItems;
    }

    public void setCompareItemList(List<SingleCardItemsOutput> compareItemList) {
        this.compareItemList = compareItemList;
    }

    public void setDelay(int delay) {
        this.delay = delay;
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

    public void setStageMessage(String stageMessage) {
        this.stageMessage = stageMessage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
