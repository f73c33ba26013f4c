/*
 * Describes one earned-reward row: when it was received, a user nickname, a reduction amount, a
 * cash condition and a coupons string. The class only stores these values and performs no
 * calculation between them.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class EarnRewardsItemOutput extends BaseOutput{
    /**
     * The date is an already formatted String; nothing here parses it.
     */
    private String receiveDate;
    private String userNickName;
    /**
     * Both monetary fields are BigDecimal and stay null until set. No relation between the
     * reduction and the condition is enforced here.
     */
    private BigDecimal reduceAmount;
    private BigDecimal cashCondition;
    /**
     * Coupons are held as a single String, not a list; any inner format is left to whoever fills
     * or reads it.
     */
    private String coupons;

    public BigDecimal getCashCondition() {
        return cashCondition;
    }

    public String getCoupons() {
        return coupons;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public BigDecimal getReduceAmount() {
        return reduceAmount;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setCashCondition(BigDecimal cashCondition) {
        this.cashCondition = cashCondition;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setReduceAmount(BigDecimal reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
