/*
 * Zoomies chat message entry. It is a MultiItem subtype whose int type selects the layout: left
 * and right text, goods, order, picture and video messages, file and quick-reply messages, points,
 * and system notices. Each right-side code is the left code times 100 plus 1, so 2 becomes 201 and
 * 5 becomes 501. The connecting avatar notice follows the same rule, turning 10 into 1001. The
 * fields are independent values set through setters, and none is derived from another.
 */
package com.pelsavia.app.api.item;

import java.util.List;

/**
 * Description Zoomies 消息类型
 */
public class ZoomiesMessageItem<T> extends MultiItem<T> {

    /**
     * 普通文本（左）
     */
    public static final int MESSAGE_NORMAL_TEXT_LEFT = 1;
    /**
     * 普通文本（右）
     */
    public static final int MESSAGE_NORMAL_TEXT_RIGHT = 101;

    /**
     * 宝贝信息（资讯详情）（左）
     */
    public static final int MESSAGE_CARD_GOODS_DETAIL_LEFT = 2;
    /**
     * 宝贝信息（资讯详情）（右）
     */
    public static final int MESSAGE_CARD_GOODS_DETAIL_RIGHT = 201;

    /**
     * 订单详情（左）
     */
    public static final int MESSAGE_CARD_ORDER_DETAIL_LEFT = 3;
    /**
     * 订单详情（右）
     */
    public static final int MESSAGE_CARD_ORDER_DETAIL_RIGHT = 301;

    /**
     * 图片信息（左）
     */
    public static final int MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_LEFT = 4;
    /**
     * 图片信息（右）
     */
    public static final int MESSAGE_MULTIMEDIA_PICTURE_MESSAGE_RIGHT = 401;

    /**
     * 视频信息（左）
     */
    public static final int MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_LEFT = 5;
    /**
     * 视频信息（右）
     */
    public static final int MESSAGE_MULTIMEDIA_VIDEO_MESSAGES_RIGHT = 501;

    /**
     * 文件消息
     */
    public static final int MESSAGE_MULTIMEDIA_FILE_MESSAGES = 6;

    /**
     * 快捷回复消息
     */
    public static final int MESSAGE_QUICK_REPLY_MESSAGES = 7;

    /**
     * 系统通知 客服标识头像
     */
    public static final int MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR = 10;
    /**
     * 系统通知 客服标识头像 连接中
     */
    public static final int MESSAGE_SYSTEM_NOTIFICATIONS_CUSTOMER_IDENTIFICATION_AVATAR_CONNECTING = 1001;

    /**
     * 系统通知--中间通知
     */
    public static final int MESSAGE_SYSTEM_MIDDLE_NOTIFICATIONS = 11;

    /**
     * 系统通知--选项卡片
     */
    public static final int MESSAGE_SYSTEM_OPTION_CARD = 12;

    /**
     * 系统通知--评价卡片
     */
    public static final int MESSAGE_SYSTEM_EVALUATION_CARD = 13;

    /**
     * 积分详情
     */
    public static final int MESSAGE_CARD_USER_POINTS_INFO = 9;


    /**
     * 商家公告详情
     */
    public static final int MESSAGE_SYSTEM_NOTIFICATIONS_ANNOUNCEMENT_MESSAGES = 70;

    // 用户发送的消息类型
    private int userSendMessageType;
    /**
     * messageId is a primitive long, so an item with no id set reads 0.
     */
    private long messageId; // 主键id（用于系统通知）
    /**
     * Both flags are primitive booleans and read false until set.
     */
    private boolean isNeedShowAvatar;//是否需要展示头像(左头像)
    private boolean isMerchantAutoReply; // 判断商家消息是否自动回复
    private String filePath; // 文件路径 本地路径（多媒体信息 用于展示本地图片）
    /**
     * The list is stored by reference and is null until set, and the getter returns that same
     * list, so edits to it change the item.
     */
    private List<Long> readStatusMessageList; // id集合（用于判断用户消息是否已读）
    /**
     * applyId is null until setApplyId is called.
     */
    private String applyId;


    /**
     * This is the only constructor, and it passes the required type code straight to MultiItem.
     * userSendMessageType is a separate int set later, so one item carries two type values.
     */
    public ZoomiesMessageItem(int itemType) {
        super(itemType);
    }

    public int getUserSendMessageType() {
        return userSendMessageType;
    }

    public void setUserSendMessageType(int userSendMessageType) {
        this.userSendMessageType = userSendMessageType;
    }

    public boolean isNeedShowAvatar() {
        return isNeedShowAvatar;
    }

    public void setNeedShowAvatar(boolean needShowAvatar) {
        isNeedShowAvatar = needShowAvatar;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public boolean isMerchantAutoReply() {
        return isMerchantAutoReply;
    }

    public void setMerchantAutoReply(boolean merchantAutoReply) {
        isMerchantAutoReply = merchantAutoReply;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<Long> getReadStatusMessageList() {
        return readStatusMessageList;
    }

    public void setReadStatusMessageList(List<Long> readStatusMessageList) {
        this.readStatusMessageList = readStatusMessageList;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
