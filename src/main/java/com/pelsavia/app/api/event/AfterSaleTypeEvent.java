/*
 * Event with the single code 101 whose only constructor always takes a payload.
 */
package com.pelsavia.app.api.event;

public class AfterSaleTypeEvent extends Event {
        public static final int AFTER_SALE_TYPE = 101;
        public AfterSaleTypeEvent(int type, Object data) {
            super(type, data);
        }
}
