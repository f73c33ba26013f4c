package com.pelsavia.app.api.input;

/**
 * Sends the validation code to an email.
 */
public class VerifyCodeInput extends BaseInput {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
