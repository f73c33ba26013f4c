/*
 * Holds five card fields, each a boxed Long with a plain getter and setter and no checks. It is
 * Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public class CardInput extends BaseInput {

    /**
     * All five fields start as null and stay null until their setters run; none of the setters
     * range-checks its value.
     */
    private Long cardName;
    private Long cardNumber;
    private Long cvc;
    private Long expMonth;
    private Long expYear;

    public Long getCardName() {
        return this.cardName;
    }

    public Long getCardNumber() {
        return this.cardNumber;
    }

    public Long getCvc() {
        return this.cvc;
    }

    public Long getExpMonth() {
        return this.expMonth;
    }

    public Long getExpYear() {
        return this.expYear;
    }

    public void setCardName(Long cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(Long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvc(Long cvc) {
        this.cvc = cvc;
    }

    public void setExpMonth(Long expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(Long expYear) {
        this.expYear = expYear;
    }
}
