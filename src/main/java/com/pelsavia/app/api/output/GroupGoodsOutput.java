/*
 * Describes a group-buy offer for one product: its id, the count already bought, a regular and a
 * current price, a start and an end time, and a list of piece entries. Values are stored as given.
 * Nothing here checks that startTime precedes endTime or compares the two prices.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class GroupGoodsOutput extends BaseOutput {

    /**
     * A primitive int, so it reads 0 rather than null when never set; the same holds for goodsId
     * and the long times.
     */
    private int buyed;
    private BigDecimal currentPrice;
    private long endTime;
    private long goodsId;
    private List<PieceInfoOutput> pieceInfo;
    private BigDecimal price;
    private long startTime;

    public int getBuyed() {
        return buyed;
    }

    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public List<PieceInfoOutput> getPieceInfo() {
        return pieceInfo;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setBuyed(int buyed) {
        this.buyed = buyed;
    }

    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setPieceInfo(List<PieceInfoOutput> pieceInfo) {
        this.pieceInfo = pieceInfo;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
