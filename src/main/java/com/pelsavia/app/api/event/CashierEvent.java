/*
 * Event with a single RESULT code whose only constructor always takes a payload.
 */
package com.pelsavia.app.api.event;

public class CashierEvent extends Event{

    public static final int RESULT = 8881;

    public CashierEvent(int type, Object data) {
        super(type, data);
    }
}
