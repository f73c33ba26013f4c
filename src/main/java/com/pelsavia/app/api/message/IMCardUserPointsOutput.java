/*
 * Holds a user's points data for a card: balance, points and frozen points, each also given for a
 * current currency, along with display texts and button text. The fields are plain storage reached
 * through pass-through getters and setters. No amount is computed from another, so balance,
 * points, frozen points and each current-currency figure must all be set by the caller.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

import java.math.BigDecimal;

public class IMCardUserPointsOutput extends BaseOutput {
    /**
     * Amounts are BigDecimal references, so unlike the primitive ids in the other outputs an unset
     * amount is null, and a caller reading it must allow for that.
     */
    private BigDecimal balance;
    private String balanceCopyWritingTranslate;
    private String currencyCopyWritingTranslate;
    private String currentCurrency;
    /**
     * Each current-currency amount is a separate value, not a conversion of its base counterpart;
     * setting balance leaves currentCurrencyBalance as it was.
     */
    private BigDecimal currentCurrencyBalance;
    private BigDecimal currentCurrencyFrozenPoints;
    private BigDecimal currentCurrencyPoints;
    private String customerSchema;
    /**
     * BigDecimal keeps the scale it was given, and its equals compares scale, so 1.0 and 1.00 are
     * unequal by equals even though compareTo returns 0 for them.
     */
    private BigDecimal frozenPoints;
    /**
     * frozenPoints and points each have a plain copy-writing text and a translated one, while
     * balance and currency have only the translated text field.
     */
    private String frozenPointsCopyWriting;
    private String frozenPointsCopyWritingTranslate;
    private BigDecimal points;
    private String pointsCopyWriting;
    private String pointsCopyWritingTranslate;
    private String sendButtonText;

    public BigDecimal getBalance() {
        return this.balance;
    }

    public String getBalanceCopyWritingTranslate() {
        return this.balanceCopyWritingTranslate;
    }

    public String getCurrencyCopyWritingTranslate() {
        return this.currencyCopyWritingTranslate;
    }

    public String getCurrentCurrency() {
        return this.currentCurrency;
    }

    public BigDecimal getCurrentCurrencyBalance() {
        return this.currentCurrencyBalance;
    }

    public BigDecimal getCurrentCurrencyFrozenPoints() {
        return this.currentCurrencyFrozenPoints;
    }

    public BigDecimal getCurrentCurrencyPoints() {
        return this.currentCurrencyPoints;
    }

    public String getCustomerSchema() {
        return this.customerSchema;
    }

    public BigDecimal getFrozenPoints() {
        return this.frozenPoints;
    }

    public String getFrozenPointsCopyWriting() {
        return this.frozenPointsCopyWriting;
    }

    public String getFrozenPointsCopyWritingTranslate() {
        return this.frozenPointsCopyWritingTranslate;
    }

    public BigDecimal getPoints() {
        return this.points;
    }

    public String getPointsCopyWriting() {
        return this.pointsCopyWriting;
    }

    public String getPointsCopyWritingTranslate() {
        return this.pointsCopyWritingTranslate;
    }

    public String getSendButtonText() {
        return this.sendButtonText;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setBalanceCopyWritingTranslate(String balanceCopyWritingTranslate) {
        this.balanceCopyWritingTranslate = balanceCopyWritingTranslate;
    }

    public void setCurrencyCopyWritingTranslate(String currencyCopyWritingTranslate) {
        this.currencyCopyWritingTranslate = currencyCopyWritingTranslate;
    }

    public void setCurrentCurrency(String currentCurrency) {
        this.currentCurrency = currentCurrency;
    }

    public void setCurrentCurrencyBalance(BigDecimal currentCurrencyBalance) {
        this.currentCurrencyBalance = currentCurrencyBalance;
    }

    public void setCurrentCurrencyFrozenPoints(BigDecimal currentCurrencyFrozenPoints) {
        this.currentCurrencyFrozenPoints = currentCurrencyFrozenPoints;
    }

    public void setCurrentCurrencyPoints(BigDecimal currentCurrencyPoints) {
        this.currentCurrencyPoints = currentCurrencyPoints;
    }

    public void setCustomerSchema(String customerSchema) {
        this.customerSchema = customerSchema;
    }

    public void setFrozenPoints(BigDecimal frozenPoints) {
        this.frozenPoints = frozenPoints;
    }

    public void setFrozenPointsCopyWriting(String frozenPointsCopyWriting) {
        this.frozenPointsCopyWriting = frozenPointsCopyWriting;
    }

    public void setFrozenPointsCopyWritingTranslate(String frozenPointsCopyWritingTranslate) {
        this.frozenPointsCopyWritingTranslate = frozenPointsCopyWritingTranslate;
    }

    public void setPoints(BigDecimal points) {
        this.points = points;
    }

    public void setPointsCopyWriting(String pointsCopyWriting) {
        this.pointsCopyWriting = pointsCopyWriting;
    }

    public void setPointsCopyWritingTranslate(String pointsCopyWritingTranslate) {
        this.pointsCopyWritingTranslate = pointsCopyWritingTranslate;
    }

    public void setSendButtonText(String sendButtonText) {
        this.sendButtonText = sendButtonText;
    }
}
