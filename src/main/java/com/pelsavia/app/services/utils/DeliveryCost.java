/*
 * Works out a shipping cost for each warehouse and hands back a list sorted by cost.
 * setShippingFeight first registers an empty bucket for the call, keyed by its shipConfigVOS list.
 * countFreight then sends one shipCals request per warehouse. Each request's listener stores that
 * warehouse's freight and error flag on its config object and passes it to listSort. listSort
 * collects the arrivals under the lock. When the last one arrives, it keeps the configs without an
 * error, sorts them by freight, and calls the callback. That happens only if no warehouse failed.
 * One instance, reached through getInstance, holds the lock, the buckets and shipList.
 */
package com.pelsavia.app.services.utils;

import android.content.Context;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.input.ShipCalInput;
import com.pelsavia.app.api.input.ShipCalsInput;
import com.pelsavia.app.api.output.ShipCalOutput;
import com.pelsavia.app.api.output.WarehouseShipConfigOutput;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.callback.DeliverCostCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class DeliveryCost {

    /**
     * Shared by setShippingFeight and listSort, so a bucket is registered and filled without the
     * two racing on the map.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Used by listSort only when shipConfigVOS has no bucket; setShippingFeight clears it at the
     * start of each call.
     */
    private List<WarehouseShipConfigOutput> shipList = new ArrayList<>();
    // Responses received so far for each setShippingFeight call, keyed by its shipConfigVOS list.
    private final Map<List<WarehouseShipConfigOutput>, List<WarehouseShipConfigOutput>> pending = new IdentityHashMap<>();

    /**
     * The instance lives in the nested holder class, so the JVM creates it once, when the holder
     * is first used.
     */
    public static DeliveryCost getInstance() {
        return DeliveryCostInstance.DELIVERY_COST_INSTANCE;
    }

    private DeliveryCost() {
    }

    /**
     * Sends one request per warehouse in list order and does not wait for any result itself; every
     * result arrives through listSort.
     */
    private void countFreight(Context context, List<ShipCalInput> shipCalList, List<WarehouseShipConfigOutput> shipConfigVOS, DeliverCostCallback callback) {

        // 计算物流
        for (int j = 0; j < shipConfigVOS.size(); ++j) {
            WarehouseShipConfigOutput warehouseShipConfigOutput = shipConfigVOS.get(j);
            // 这里需要对shipCalList里的商品id加上仓库id
            for (ShipCalInput calInput : shipCalList) {
                // Every item gets the current warehouse's id before that warehouse's request is
                // built.
                calInput.setId(warehouseShipConfigOutput.getId());
            }
            // 计算当前仓库的物流
            ShipCalsInput shipCalsInput = new ShipCalsInput();
            shipCalsInput.setFeightVOs(shipCalList);

            // Passes the whole shipConfigVOS list along, because listSort uses that exact list
            // object to find the call's bucket.
            shipCals(context, false, shipCalsInput, warehouseShipConfigOutput, shipConfigVOS, callback);
        }
    }

    public static class DeliveryCostInstance {
        private static final DeliveryCost DELIVERY_COST_INSTANCE = new DeliveryCost();

        private DeliveryCostInstance() {
        }
    }

    /**
     * 计算物流费用
     */
    private void shipCals(Context context, boolean isShow, ShipCalsInput shipCalsInput, WarehouseShipConfigOutput warehouseShipConfigOutput, List<WarehouseShipConfigOutput> shipConfigVOS, DeliverCostCallback callback) {
        // Every outcome ends in one listSort call for this warehouse. A network error, or a
        // response with no data, sets freight to 0 and the error flag. A response with data stores
        // its freight and clears the flag.
        API.shipCals(context, shipCalsInput, isShow, new ResponseListener<JsonResponse<ShipCalOutput>>() {
            @Override
            public void onError(HError error) {
                warehouseShipConfigOutput.setShippingFeight(new BigDecimal(0));
                warehouseShipConfigOutput.setError(true);
                listSort(warehouseShipConfigOutput, shipConfigVOS, callback);
            }

            @Override
            public void onSuccess(JsonResponse<ShipCalOutput> response) {
                if (response.getData() != null) {
                    BigDecimal shippingFeight = response.getData().getShippingFeight();
                    warehouseShipConfigOutput.setShippingFeight(shippingFeight);
                    warehouseShipConfigOutput.setError(false);
                    listSort(warehouseShipConfigOutput, shipConfigVOS, callback);
                } else {
                    warehouseShipConfigOutput.setShippingFeight(new BigDecimal(0));
                    warehouseShipConfigOutput.setError(true);
                    listSort(warehouseShipConfigOutput, shipConfigVOS, callback);
                }
            }
        });
    }

    /**
     * The lock guards the add and the per-call bookkeeping. The size check and the sort run outside it.
     */
    public void listSort(WarehouseShipConfigOutput conFigVO, List<WarehouseShipConfigOutput> shipConfigVOS, DeliverCostCallback callback) {
        List<WarehouseShipConfigOutput> results = shipList;
        lock.lock();
        try {
            // The IdentityHashMap matches only the same list object that was passed to
            // setShippingFeight, not an equal copy.
            List<WarehouseShipConfigOutput> arrived = pending.get(shipConfigVOS);
            if (arrived != null) {
                arrived.add(conFigVO);
                // Example: with 3 warehouses, the first two arrivals return here and the third
                // completes the bucket.
                if (arrived.size() < shipConfigVOS.size()) {
                    return;
                }
                // The bucket is removed inside the lock, so the sort and callback below happen
                // once per call.
                pending.remove(shipConfigVOS);
                results = new ArrayList<>();
                for (WarehouseShipConfigOutput arrivedVO : arrived) {
                    if (!arrivedVO.isError()) {
                        results.add(arrivedVO);
                    }
                }
            } else if(!conFigVO.isError()){
                // Without a bucket, a successful config is added to shipList, and the size check
                // below compares that list with shipConfigVOS.
                shipList.add(conFigVO);
            }
        } finally {
            lock.unlock();
        }
        // Example: 3 warehouses with one failure keep 2 results, so 2 ≠ 3 and neither the sort nor
        // the callback runs.
        if (shipConfigVOS.size() == results.size()) {
            Collections.sort(results, new Comparator<WarehouseShipConfigOutput>() {
                @Override
                public int compare(WarehouseShipConfigOutput n1, WarehouseShipConfigOutput n2) {
                    // Ascending, so the cheapest warehouse comes first.
                    return n1.getShippingFeight().compareTo(n2.getShippingFeight());
                }
            });

            if (callback != null) {
                callback.callback(results);
            }
        }
    }

    public void setShippingFeight(Context context, List<ShipCalInput> shipCalList, List<WarehouseShipConfigOutput> shipConfigVOS, DeliverCostCallback callback) {
        // Null or empty inputs return without sending requests or calling the callback.
        if (shipCalList == null || shipCalList.size() <= 0) {
            return;
        }

        if (shipConfigVOS == null || shipConfigVOS.size() <= 0) {
            return;
        }

        if(lock == null){
            lock = new ReentrantLock();
        }

        if(shipList == null){
            shipList = new ArrayList<>();
        }

        // Drops results left by earlier calls that took the shipList path.
        shipList.clear();
        lock.lock();
        try {
            // The bucket is registered before any request goes out, so each response finds it.
            // Calling again with the same list object replaces the bucket and discards arrivals
            // already collected.
            pending.put(shipConfigVOS, new ArrayList<WarehouseShipConfigOutput>());
        } finally {
            lock.unlock();
        }
        countFreight(context, shipCalList, shipConfigVOS, callback);
    }
}
