/*
 * Carries one exchange code, null until setExchangeCode is called.
 */
package com.pelsavia.app.api.input;

public class CouponCodeInput extends BaseInput {

    private String exchangeCode;

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }
}
