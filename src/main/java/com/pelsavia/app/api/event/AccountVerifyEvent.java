/*
 * Event carrying one of two verification result codes, 1 or 2, with or without a data object, both
 * passed straight to Event.
 */
package com.pelsavia.app.api.event;

public class AccountVerifyEvent extends Event {

    public static final int VERIFY_SUCCESSFUL = 1;

    public static final int VERIFY_ERROR = 2;

    public AccountVerifyEvent(int type) {
        super(type);
    }

    public AccountVerifyEvent(int type, Object data) {
        super(type, data);
    }
}
