/*
 * Event with unlike and like codes, 66601 and 66602, optionally carrying a data object.
 */
package com.pelsavia.app.api.event;

public class PostEvent extends Event {
    public static final int POST_UNLIKE = 66601;
    public static final int POST_LIKE = 66602;

    public PostEvent(int type) {
        super(type);
    }

    public PostEvent(int type, Object data) {
        super(type, data);
    }
}
