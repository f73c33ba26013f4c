/*
 * Stand-in for Snap Login Kit (com.snap.loginkit): a failed or cancelled login.
 */
package com.snap.loginkit.exceptions;

public class LoginException extends Exception {

    public LoginException(String message) {
        super(message);
    }
}
