package com.pelsavia.app.base.vo;

import java.io.Serializable;

/**
 * Sent by a web page with the count of unread messages.
 */
public class UnreadCountInfo implements Serializable {

    private int value;

    public int getValue() {
        return value;
    }
}
