/*
 * Event with back and mark-selection codes 5680 and 5681, created with or without a payload.
 */
package com.pelsavia.app.api.event;

public class IdentifyEvent  extends Event {
    public static final int BACK = 5680;
    public static final int SELECT_MARK = 5681;

    public IdentifyEvent(int type, Object data) {
        super(type, data);
    }

    public IdentifyEvent(int type) {
        super(type);
    }
}
