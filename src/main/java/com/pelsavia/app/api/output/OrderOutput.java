/*
 * One order of the order list with ids, status, amounts, timing and its goods lines. Most fields
 * are read-only, but showOrderId and status can be set. orderInfoOutput can be set and has no
 * getter here.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

/**
 * One order of the order list.
 */
public class OrderOutput extends BaseOutput {

    private String orderId;
    private String showOrderId;
    private int status;
    private BigDecimal amount;
    /**
     * The cash part and the reward-point part are separate BigDecimal amounts beside amount, and
     * the class does not check that they add up.
     */
    private BigDecimal cashPayAmount;
    private BigDecimal rewardPointsAmount;
    private int num;
    /**
     * createTime is a string while endTime is a long, so the two cannot be compared without
     * parsing.
     */
    private String createTime;
    private long endTime;
    private boolean canUpdateAddress;
    private List<GoodsOrderInfoOutput> goodsDataList;
    private GoodsOrderInfoOutput orderInfoOutput;

    public String getOrderId() {
        return orderId;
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

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getCashPayAmount() {
        return cashPayAmount;
    }

    public BigDecimal getRewardPointsAmount() {
        return rewardPointsAmount;
    }

    public int getNum() {
        return num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Named with get rather than is, although it returns a boolean.
     */
    public boolean getCanUpdateAddress() {
        return canUpdateAddress;
    }

    public List<GoodsOrderInfoOutput> getGoodsDataList() {
        return goodsDataList;
    }

    public void setOrderInfoOutput(GoodsOrderInfoOutput orderInfoOutput) {
        this.orderInfoOutput = orderInfoOutput;
    }
}
