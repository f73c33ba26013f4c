/*
 * Payload-free event whose only defined code is the negative value -10.
 */
package com.pelsavia.app.api.event;

public class MainVideoPlayEvent extends Event{

    public MainVideoPlayEvent(int type) {
        super(type);
    }

    public static final int PRODUCT_DETAIL_DESTROY = -10;
}
