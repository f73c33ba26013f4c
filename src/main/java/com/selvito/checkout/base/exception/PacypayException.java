package com.selvito.checkout.base.exception;

/**
 * An API call of the card SDK that failed: the server's error code (respCode) when it answered
 * with one, and its message.
 */
public class PacypayException extends Exception {

    private final String code;

    public PacypayException(String message) {
        this(null, message);
    }

    public PacypayException(String code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Null when the call failed before the server answered.
     */
    public String getCode() {
        return code;
    }
}
