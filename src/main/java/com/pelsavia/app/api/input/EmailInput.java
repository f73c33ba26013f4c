package com.pelsavia.app.api.input;

/**
 * Asks whether an email already has an account.
 */
public class EmailInput extends BaseInput {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
