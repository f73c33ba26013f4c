/*
 * Holds one group-buy entry for display: its own id and goods id, the goods image, name and type,
 * three prices, initiator and participant records, a status code and two long time values. The
 * prices are BigDecimal, so amounts keep exact decimal digits instead of binary floating point.
 * The participant and initiator both use GroupParticipantOutput, imported from the input package.
 * Every accessor reads or writes one field directly.
 */
package com.pelsavia.app.api.output;

import com.pelsavia.app.api.input.GroupParticipantOutput;

import java.math.BigDecimal;

public class TeamBuyOutput extends BaseOutput {
    private long id;
    private long goodsId;
    /**
     * lessTime and endTime are independent longs, so setting one does not update the other.
     */
    private long lessTime;
    private String goodsImg;
    private String goodsName;
    /**
     * grouponPrice, price and marketPrice are separate fields. Nothing here compares them or
     * derives one from another, so any difference shown between them has to be computed by the
     * caller.
     */
    private BigDecimal grouponPrice;
    private BigDecimal price;
    /**
     * participantVO and initiatorVO share one type, and the setters store the references as given,
     * so the same GroupParticipantOutput instance can end up in both.
     */
    private GroupParticipantOutput participantVO;
    private GroupParticipantOutput initiatorVO;
    /**
     * status and goodsType are int codes that read 0 when never set.
     */
    private int status;
    private int goodsType;
    private BigDecimal marketPrice;
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public BigDecimal getGrouponPrice() {
        return grouponPrice;
    }

    public long getId() {
        return id;
    }

    public GroupParticipantOutput getInitiatorVO() {
        return initiatorVO;
    }

    public long getLessTime() {
        return lessTime;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public GroupParticipantOutput getParticipantVO() {
        return participantVO;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGrouponPrice(BigDecimal grouponPrice) {
        this.grouponPrice = grouponPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInitiatorVO(GroupParticipantOutput initiatorVO) {
        this.initiatorVO = initiatorVO;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setParticipantVO(GroupParticipantOutput participantVO) {
        this.participantVO = participantVO;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
