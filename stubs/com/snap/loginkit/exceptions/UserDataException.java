/*
 * Stand-in for Snap Login Kit (com.snap.loginkit): a failed user data request.
 */
package com.snap.loginkit.exceptions;

public class UserDataException extends Exception {

    public UserDataException(String message) {
        super(message);
    }
}
