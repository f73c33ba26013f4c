/*
 * Describes one discount applied to an order. It holds the record and discount ids, the internal
 * and displayed order ids, the creation time, the amount and a type code. Its accessors only store
 * and return these values and do no conversion or checking.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class DiscountOutput extends BaseOutput {
    /**
     * The creation time is kept as an already formatted String; nothing here parses it or checks
     * its format.
     */
    private String createTime;
    private String orderId;
    private String showOrderId;
    /**
     * The ids and discountType are boxed types, so unlike primitives they stay null until set, and
     * callers that unbox them must check for null first.
     */
    private Long id;
    private Long discountId;
    /**
     * BigDecimal keeps the amount exact in decimal. It is stored as given, with no scale or
     * rounding applied.
     */
    private BigDecimal discountAmount;
    private Integer discountType;


    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public Long getDiscountId() {
        return discountId;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public Long getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountId(Long discountId) {
        this.discountId = discountId;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }


}
