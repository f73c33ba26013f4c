/*
 * Describes one payment option: product type and name, an opaque paymentData string, a logo,
 * benefit text and image, and two integer flags. Each field is read and written directly, with no
 * checks.
 */
package com.pelsavia.app.api.output;

public class PaymentH5ChannelOutput extends BaseOutput {
    /**
     * A primitive int, so a new instance reports id 0 rather than null.
     */
    private int id;
    private String productType;
    private String productName;
    /**
     * Kept as a single String and passed through unparsed.
     */
    private String paymentData;
    private String payment;
    /**
     * hidden and isDefault are ints, not booleans, so any integer passes through unchecked, and
     * both start at 0 on a new instance.
     */
    private int hidden;
    private String logo;
    private String benefitTitle;
    private String benefitImg;
    private int isDefault;

    public String getBenefitImg() {
        return benefitImg;
    }

    public String getBenefitTitle() {
        return benefitTitle;
    }

    public int getHidden() {
        return hidden;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw int, and nothing here maps it to a boolean, so the caller decides which
     * values count as default.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public String getLogo() {
        return logo;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setBenefitImg(String benefitImg) {
        this.benefitImg = benefitImg;
    }

    public void setBenefitTitle(String benefitTitle) {
        this.benefitTitle = benefitTitle;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
