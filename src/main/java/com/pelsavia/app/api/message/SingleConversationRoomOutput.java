/*
 * Mutable data holder for one message entry, carrying its text, three translated variants, sender
 * display fields, read and layout flags, and optional goods, order and media attachments. It
 * extends BaseOutput, so it is Serializable, and it holds no logic. Each field is read and written
 * through a plain getter and setter pair with no validation or copying. Callers set only the
 * fields they need, and every other field keeps its Java default.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class SingleConversationRoomOutput extends BaseOutput {
    private IMCardGoodsOutput cardGoods;//商品卡片
    private IMCardOrderOutput cardOrder;//订单卡片
    /**
     * Text body; it stays null until set, like every String and object field here, because no
     * constructor or initializer assigns it.
     */
    private String content;
    private String contentTranslate;
    private String contentTranslateEn;
    private String contentTranslateZh;
    private String headImage;//头像
    /**
     * Primitive long, so an instance whose setMessageId was never called reports 0 rather than
     * null.
     */
    private long messageId;//id
    private int messageType;//消息类型
    private IMMediaFileOutput multimedia;//媒体文件
    private String nickname;
    /**
     * The boolean flags default to false, so a fresh instance reads as not original text, not read
     * and not right-side until the setters run.
     */
    private boolean originalText; //是否查看原文
    private boolean read;  //是否已读
    private boolean right;   //是否右侧显示
    private String time; //时间

    public IMCardGoodsOutput getCardGoods() {
        return cardGoods;
    }

    public IMCardOrderOutput getCardOrder() {
        return cardOrder;
    }

    public String getContent() {
        return content;
    }

    public String getContentTranslate() {
        return contentTranslate;
    }

    public String getContentTranslateEn() {
        return contentTranslateEn;
    }

    public String getContentTranslateZh() {
        return contentTranslateZh;
    }

    public String getHeadImage() {
        return headImage;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public IMMediaFileOutput getMultimedia() {
        return multimedia;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    /**
     * These boolean getters use the is prefix, so bean-style introspection maps them to the
     * properties originalText, read and right.
     */
    public boolean isOriginalText() {
        return originalText;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isRight() {
        return right;
    }

    public void setCardGoods(IMCardGoodsOutput cardGoods) {
        this.cardGoods = cardGoods;
    }

    public void setCardOrder(IMCardOrderOutput cardOrder) {
        this.cardOrder = cardOrder;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }

    public void setContentTranslateEn(String contentTranslateEn) {
        this.contentTranslateEn = contentTranslateEn;
    }

    public void setContentTranslateZh(String contentTranslateZh) {
        this.contentTranslateZh = contentTranslateZh;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMultimedia(IMMediaFileOutput multimedia) {
        this.multimedia = multimedia;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOriginalText(boolean originalText) {
        this.originalText = originalText;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
