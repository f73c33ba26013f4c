/*
 * Holds one unread count, an int that is zero unless it is set.
 */
package com.pelsavia.app.api.output;

public class UnreadMessageOutput extends BaseOutput {

    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
