/*
 * Describes one selectable payment channel: its code, display name, description, logo, ordering
 * index, an extra charge and two flags. Accessors read and write fields directly, and the default
 * flag is exposed under the name select.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class PaymentChannelOutput extends BaseOutput {

    /**
     * 是否默认
     */
    private boolean isDefault;

    /**
     * Like isDefault, a primitive that reads false until setIpaylinks(true) is called.
     */
    private boolean isIpaylinks;

    /**
     * 支付类型说明
     */
    private String paymentDesc;

    /**
     * 加减操作价格
     */
    private BigDecimal deliveryMoney;

    /**
     * 顺序
     */
    private int idx;

    /**
     * 支付方式图片
     */
    private String logo;

    private String originType;

    /**
     * 支付方式
     */
    private String payment;

    private String paymentName;

    public BigDecimal getDeliveryMoney() {
        return deliveryMoney;
    }

    /**
     * Returns 0 when never set; nothing here sorts channels by it, so ordering is left to whoever
     * reads it.
     */
    public int getIdx() {
        return idx;
    }

    public String getLogo() {
        return logo;
    }

    public String getOriginType() {
        return originType;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public boolean isIpaylinks() {
        return isIpaylinks;
    }

    /**
     * Reads isDefault. With no isDefault accessor, JavaBeans naming exposes this flag as the
     * property select, and setSelect writes the same field.
     */
    public boolean isSelect() {
        return isDefault;
    }

    public void setDeliveryMoney(BigDecimal deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setIpaylinks(boolean ipaylinks) {
        isIpaylinks = ipaylinks;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setSelect(boolean select) {
        isDefault = select;
    }
}
