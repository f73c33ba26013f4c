/*
 * Holds the display data for one participant: an avatar image, three text lines, an order message,
 * the order id shown to users, a status code and the user's id and name, each with a getter and
 * setter and no logic.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.BaseOutput;

/**
 * Extends BaseOutput, so it carries whatever that class defines along with these fields.
 */
public class GroupParticipantOutput extends BaseOutput {

    /**
     * 下方文案
     */
    private String bottomText;

    private String headImg;

    private String headText;

    private String midText;

    private String orderMsg;

    private String showOrderId;

    /**
     * Primitive int, read as 0 when never set; the class gives no meaning to particular values.
     */
    private int status;

    /**
     * Primitive long, which reads 0 when unset and so cannot mark a missing user apart from id 0.
     */
    private long userId;

    private String userName;

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadText() {
        return headText;
    }

    public void setHeadText(String headText) {
        this.headText = headText;
    }

    public String getMidText() {
        return midText;
    }

    public void setMidText(String midText) {
        this.midText = midText;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
