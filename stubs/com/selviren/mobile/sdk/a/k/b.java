/*
 * Stand-in for the Klarna In-App SDK (not served), its logging helper (under the SDK's own short
 * name): writes the SDK's error messages to the Android log.
 */
package com.selviren.mobile.sdk.a.k;

import android.util.Log;

public final class b {

    private static final String TAG = "KlarnaMobileSDK";

    private b() {
    }

    /**
     * Logs an error message of the given SDK part.
     */
    public static void b(Object source, String message) {
        String origin = source == null ? "" : source.getClass().getSimpleName() + ": ";
        Log.e(TAG, origin + message);
    }
}
