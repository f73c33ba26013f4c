/*
 * Store-follow event whose constructor restricts the payload to a QualityStoreOutput before
 * passing it to Event.
 */
package com.pelsavia.app.api.event;

import com.pelsavia.app.api.output.QualityStoreOutput;

public class StoreEvent extends Event {
    public static final int STORE_LIKE = 19876;
    public StoreEvent(int type, QualityStoreOutput storeFollowData) {
        super(type, storeFollowData);
    }
}
