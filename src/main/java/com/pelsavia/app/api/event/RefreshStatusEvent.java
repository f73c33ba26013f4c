/*
 * Codes 11034 to 11036 signal that a refresh or a load-more finished, the last meaning no further
 * data exists.
 */
package com.pelsavia.app.api.event;

public class RefreshStatusEvent extends Event {
    public static final int FINISH_REFRESH = 11034;

    public static final int FINISH_LOAD_MORE = 11035;

    public static final int FINISH_LOAD_MORE_WITH_NO_MORE_DATA = 11036;

    public RefreshStatusEvent(int type) {
        super(type);
    }

    public RefreshStatusEvent(int type, Object data) {
        super(type, data);
    }
}
