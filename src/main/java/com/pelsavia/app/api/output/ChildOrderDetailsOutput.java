/*
 * Represents one child order: its row id, order id and detail id, the depot it belongs to, the
 * amount paid, its goods list, remarks and a status code. Every field is a reference type, so each
 * one reads null until its setter is called.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class ChildOrderDetailsOutput extends BaseOutput {

    private Long id;

    private String orderId;

    private String detailId;

    private Long depotId;

    private String depotName;

    /**
     * A BigDecimal, so compare amounts with compareTo rather than equals. equals also checks
     * scale, so 2.0 and 2.00 are not equal under equals but compare as 0.
     */
    private BigDecimal payAmount;

    private List<GoodsOrderInfoOutput> goodsVoList;

    private String remarks;

    /**
     * A boxed Byte, so its values range from -128 to 127, and it reads null when no status was
     * set.
     */
    private Byte status;

    public Long getDepotId() {
        return depotId;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getDetailId() {
        return detailId;
    }

    public List<GoodsOrderInfoOutput> getGoodsVoList() {
        return goodsVoList;
    }

    public Long getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public Byte getStatus() {
        return status;
    }

    public void setDepotId(Long depotId) {
        this.depotId = depotId;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setGoodsVoList(List<GoodsOrderInfoOutput> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
