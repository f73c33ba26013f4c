/*
 * Serializable holder for one rule entry, with BigDecimal threshold, discount and reduction
 * amounts, an id, a count and two integer codes; the accessors only copy values in and out.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class ActivityRuleVOListOutput extends BaseOutput {
    private BigDecimal cashCondition;
    /**
     * discount and reduceAmount are separate fields; this class computes neither one from the
     * other or from cashCondition.
     */
    private BigDecimal discount;
    private Long id;
    private int number;
    /**
     * A boxed Integer that can be null, unlike the primitive type and number fields, which read 0
     * when unset.
     */
    private Integer preferentiaWay;
    private BigDecimal reduceAmount;
    private int type;

    public BigDecimal getCashCondition() {
        return cashCondition;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public Long getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public Integer getPreferentiaWay() {
        return preferentiaWay;
    }

    public BigDecimal getReduceAmount() {
        return reduceAmount;
    }

    public int getType() {
        return type;
    }

    public void setCashCondition(BigDecimal cashCondition) {
        this.cashCondition = cashCondition;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPreferentiaWay(Integer preferentiaWay) {
        this.preferentiaWay = preferentiaWay;
    }

    public void setReduceAmount(BigDecimal reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
