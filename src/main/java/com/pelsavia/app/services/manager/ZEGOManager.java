/*
 * Provides one process-wide instance through a holder class; the class declares no state or
 * operations of its own.
 */
package com.pelsavia.app.services.manager;

public class ZEGOManager {


    public static ZEGOManager getInstance() {
        return ZEGOManagerInstance.ZEGO_MANAGER_INSTANCE;
    }


    public static class ZEGOManagerInstance {
        private static final ZEGOManager ZEGO_MANAGER_INSTANCE = new ZEGOManager();

        private ZEGOManagerInstance() {
        }
    }

    private ZEGOManager() {

    }

}
