/*
 * Event with one selection code, 29, whose only constructor always requires a payload.
 */
package com.pelsavia.app.api.event;

public class WarehouseShipEvent extends Event{
    public static final int SELECT_WAREHOUSE_SHIP = 29;

    public WarehouseShipEvent(int type, Object data) {
        super(type, data);
    }
}
