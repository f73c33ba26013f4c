package com.pelsavia.app.api.input;

/**
 * Deletes the account: the email, the code sent to it, and type 1 to ask before the code is sent.
 */
public class DeleteUseCodeInput extends BaseInput {

    private String email;
    private String code;
    private Integer type;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
