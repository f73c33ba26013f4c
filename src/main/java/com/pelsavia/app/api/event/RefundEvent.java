/*
 * Payload-free event whose single code 8001 signals a finished refresh.
 */
package com.pelsavia.app.api.event;

public class RefundEvent extends Event {
    public RefundEvent(int type) {
        super(type);
    }

    public static final int FINISH_REFRESH = 8001;
}
