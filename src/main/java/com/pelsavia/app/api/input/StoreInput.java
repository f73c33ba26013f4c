package com.pelsavia.app.api.input;

/**
 * Follows a store or stops following it.
 */
public class StoreInput extends BaseInput {

    private long storeId;

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }
}
