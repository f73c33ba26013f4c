/*
 * Carries the fields of one payment request: the amount, customer contact details, pay channel,
 * serial number, product name, receiving account, return URL, shown order id and trade code. Every
 * instance field is an object, so each reads as null until set. The accessors store and return
 * values unchanged, without checking formats or required fields.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

/**
 * Declares a serialVersionUID, which Java serialization compares when it reads a stored instance
 * back.
 */
public class IndiaPaymentInput extends BaseInput {

    /**
     * When Java serialization is used, changing this value makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8749047826551893500L;

    /**
     * accountNo
     */
    private String accountNo;
    /**
     * 金额
     */
    private BigDecimal amount;
    /**
     * customerEmail
     */
    private String customerEmail;
    /**
     * customerName
     */
    private String customerName;
    /**
     * customerPhone
     */
    private String customerPhone;
    /**
     * payChannel
     */
    private String payChannel;
    /**
     * paySerialNumber
     */
    private String paySerialNumber;
    /**
     * productName
     */
    private String productName;

    /**
     * receiptAccount
     */
    private String receiptAccount;
    /**
     * returnUrl
     */
    private String returnUrl;
    /**
     * showOrderId
     */
    private String showOrderId;
    /**
     * tradeCode
     */
    private Long tradeCode;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * BigDecimal keeps the amount exactly as given; its scale is whatever the caller set, with no
     * rounding here.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPaySerialNumber() {
        return paySerialNumber;
    }

    public void setPaySerialNumber(String paySerialNumber) {
        this.paySerialNumber = paySerialNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReceiptAccount() {
        return receiptAccount;
    }

    public void setReceiptAccount(String receiptAccount) {
        this.receiptAccount = receiptAccount;
    }

    /**
     * Returned exactly as set; nothing here checks that it is a well-formed URL.
     */
    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    /**
     * Boxed Long, so it may be null, and unboxing to long without a check throws
     * NullPointerException; KlarnaTokenInput keeps a field of the same name as a String.
     */
    public Long getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(Long tradeCode) {
        this.tradeCode = tradeCode;
    }
}
