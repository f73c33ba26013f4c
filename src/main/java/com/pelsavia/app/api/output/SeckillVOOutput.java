/*
 * Holds one seckill entry as a mutable bean. Each getter returns its field as last stored, and
 * each setter stores its argument without checks or conversion. Nothing links the counters to one
 * another, so any consistency among goodsNumber, lessNumber, sold and totalNum is up to whoever
 * fills the object.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class SeckillVOOutput extends BaseOutput {
    /**
     * Start and end times are kept as strings and never parsed here, so their format is whatever
     * the producer supplied; both stay null until set.
     */
    private String endTime;
    private int goodsNumber;
    /**
     * This field is boxed, unlike the int fields, so it reads null until setId is called, while
     * the ints default to 0.
     */
    private Long id;
    private int isDelete;
    private int lessNumber;
    private int marketingType;
    /**
     * Stored as the given BigDecimal with no rounding or scale change; null until set.
     */
    private BigDecimal seckillPrice;
    private int sold;
    private String startTime;
    private int status;
    private String subTitle;
    private String title;
    private int totalNum;

    public String getEndTime() {
        return this.endTime;
    }

    public int getGoodsNumber() {
        return this.goodsNumber;
    }

    public Long getId() {
        return this.id;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public int getLessNumber() {
        return this.lessNumber;
    }

    public int getMarketingType() {
        return this.marketingType;
    }

    public BigDecimal getSeckillPrice() {
        return this.seckillPrice;
    }

    public int getSold() {
        return this.sold;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalNum() {
        return this.totalNum;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLessNumber(int lessNumber) {
        this.lessNumber = lessNumber;
    }

    public void setMarketingType(int marketingType) {
        this.marketingType = marketingType;
    }

    public void setSeckillPrice(BigDecimal seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
