package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.WarehouseShipConfigOutput;

import java.util.List;

/**
 * The warehouses with their shipping fee, cheapest first.
 */
public interface DeliverCostCallback {
    void callback(List<WarehouseShipConfigOutput> shipList);
}
