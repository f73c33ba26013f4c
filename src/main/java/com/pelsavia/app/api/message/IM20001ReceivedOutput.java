/*
 * Extends the shared message fields of BaseMessageOutput with the payload of one received message.
 * That payload is text content and its translation, a head image, a media file, extra parameters,
 * an optional quoted reply, and card attachments for goods, orders, user points and an evaluation
 * invitation. Any of these may be null, since the class sets none of them itself.
 * ConversationChatRoomOutput collects a list of these messages.
 */
package com.pelsavia.app.api.message;

public class IM20001ReceivedOutput extends BaseMessageOutput {
    /**
     * Stored under the name cardEvaluationInvitation but read and written through
     * getEvaluationConfigOutput and setEvaluationConfigOutput, so accessor-based tools see the
     * property evaluationConfigOutput.
     */
    private EvaluationConfigOutput cardEvaluationInvitation;
    private IMCardGoodsOutput cardGoods;
    private IMCardOrderOutput cardOrder;
    private IMCardUserPointsOutput cardUserPoints;
    private String content;
    /**
     * Kept beside content as a separate string; the class never derives one from the other.
     */
    private String contentTranslate;
    private IMExtParamOutput extParam;
    private String headImage;
    private IMMediaFileOutput multimedia;
    private String subTitleTranslate;
    /**
     * Holds another message of this same type, so replies nest; nothing here limits how deep the
     * chain goes.
     */
    private IM20001ReceivedOutput replyMessage;
    /**
     * A boxed Long, so null can mark a message without a reply, unlike the primitive inherited
     * messageId, which defaults to 0.
     */
    private Long replyMessageId;

    public IMCardGoodsOutput getCardGoods() {
        return cardGoods;
    }

    public IMCardOrderOutput getCardOrder() {
        return cardOrder;
    }

    public IMCardUserPointsOutput getCardUserPoints() {
        return cardUserPoints;
    }

    public String getContent() {
        return content;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public EvaluationConfigOutput getEvaluationConfigOutput() {
        return cardEvaluationInvitation;
    }

    public IMExtParamOutput getExtParam() {
        return extParam;
    }

    public String getHeadImage() {
        return headImage;
    }

    public IMMediaFileOutput getMultimedia() {
        return multimedia;
    }

    public IM20001ReceivedOutput getReplyMessage() {
        return replyMessage;
    }

    public Long getReplyMessageId() {
        return replyMessageId;
    }

    public String getSubTitleTranslate() {
        return subTitleTranslate;
    }

    public void setCardGoods(IMCardGoodsOutput cardGoods) {
        this.cardGoods = cardGoods;
    }

    public void setCardOrder(IMCardOrderOutput cardOrder) {
        this.cardOrder = cardOrder;
    }

    public void setCardUserPoints(IMCardUserPointsOutput cardUserPoints) {
        this.cardUserPoints = cardUserPoints;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }

    public void setEvaluationConfigOutput(EvaluationConfigOutput evaluationConfigOutput) {
        this.cardEvaluationInvitation = evaluationConfigOutput;
    }

    public void setExtParam(IMExtParamOutput extParam) {
        this.extParam = extParam;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setMultimedia(IMMediaFileOutput multimedia) {
        this.multimedia = multimedia;
    }

    public void setReplyMessage(IM20001ReceivedOutput replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setReplyMessageId(Long replyMessageId) {
        this.replyMessageId = replyMessageId;
    }

    public void setSubTitleTranslate(String subTitleTranslate) {
        this.subTitleTranslate = subTitleTranslate;
    }
}
