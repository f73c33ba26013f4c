/*
 * Gathers the fields of an after-sale request into a bean that is Serializable through BaseInput:
 * contact names and details, order references, reason, refund choices, remark, images and a video
 * link. Each accessor reads or assigns one field with no validation. Two accessor pairs carry
 * names that differ from their fields, so code that works through getters and setters sees
 * different property names from code that reads fields directly.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class AfterSaleInput extends BaseInput {

    private String email;
    private String firstName;
    /**
     * Reached through getImage and setImage, not getImages, so accessor-based mapping sees the
     * property as image while the field is images.
     */
    private List<String> images;
    private String lastName;
    private String mobile;
    private String orderId;
    private String reasonType;
    private int refundType;
    /**
     * Reached through getRefundWay and setRefundWay, so the accessors expose refundWay rather than
     * the field name refundWayC.
     */
    private int refundWayC;
    private String remark;
    private String showDetailId;
    private String showOrderId;
    /**
     * type is a boxed Integer and can be null, while refundType and refundWayC are primitives that
     * read 0 when never set.
     */
    private Integer type;
    private String videoUrl;

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public List<String> getImage() {
        return this.images;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getReasonType() {
        return this.reasonType;
    }

    public int getRefundType() {
        return this.refundType;
    }

    public int getRefundWay() {
        return this.refundWayC;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getShowDetailId() {
        return this.showDetailId;
    }

    public String getShowOrderId() {
        return this.showOrderId;
    }

    public Integer getType() {
        return this.type;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setImage(List<String> images) {
        this.images = images;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public void setRefundWay(int refundWay) {
        this.refundWayC = refundWay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
