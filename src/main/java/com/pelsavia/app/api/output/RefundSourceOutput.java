/*
 * Collects the data for a refund view: a description and its title, a refund amount, a nested
 * amount-breakdown object, a list of refund method options, and a flag for whether cash pay is
 * included. Each field is held as given and read back unchanged through its accessor.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class RefundSourceOutput extends BaseOutput {

    /**
     * 描述
     */
    private String description;

    /**
     * 标题
     */
    private String descriptionTitle;

    /**
     * 是否包含cash pay
     */
    private Boolean hasCashPay;

    /**
     * 退款金额明细VO
     */
    private OrderRefundAmountOutput orderRefundAmountVO;

    /**
     * 退款方式VO列表
     */
    private List<RefundMethodOutput> orderRefundWayVOList;

    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    public String getDescription() {
        return description;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    /**
     * hasCashPay is a Boolean wrapper, so it has three states: true, false, or null when never
     * set. Unboxing a null result to boolean throws NullPointerException.
     */
    public Boolean getHasCashPay() {
        return hasCashPay;
    }

    public OrderRefundAmountOutput getOrderRefundAmountVO() {
        return orderRefundAmountVO;
    }

    /**
     * The refund amount is stored separately from orderRefundAmountVO. Nothing here derives one
     * from the other or checks that they agree.
     */
    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    /**
     * Reads the orderRefundWayVOList field even though the accessor name differs from the field
     * name; setRefundMethodOutputList writes the same field.
     */
    public List<RefundMethodOutput> getRefundMethodOutputList() {
        return orderRefundWayVOList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public void setHasCashPay(Boolean hasCashPay) {
        this.hasCashPay = hasCashPay;
    }

    public void setOrderRefundAmountVO(OrderRefundAmountOutput orderRefundAmountVO) {
        this.orderRefundAmountVO = orderRefundAmountVO;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundMethodOutputList(List<RefundMethodOutput> orderRefundWayVOList) {
        this.orderRefundWayVOList = orderRefundWayVOList;
    }
}
