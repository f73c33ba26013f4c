/*
 * Holds an evaluation level, a tag and a message id for saving an evaluation.
 */
package com.pelsavia.app.api.input;

public class SaveEvaluationInput extends BaseInput {

    /** 评价等级 **/
    private long evaluationLevel;

    /** 评价标签 **/
    private String evaluationTag;

    /** 消息ID **/
    private long messageId;

    /**
     * Both the level and the message id are primitive longs, so a request that omits them carries
     * 0.
     */
    public long getEvaluationLevel() {
        return evaluationLevel;
    }

    public String getEvaluationTag() {
        return evaluationTag;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setEvaluationLevel(long evaluationLevel) {
        this.evaluationLevel = evaluationLevel;
    }

    public void setEvaluationTag(String evaluationTag) {
        this.evaluationTag = evaluationTag;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
