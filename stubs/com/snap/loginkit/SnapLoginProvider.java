/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), SnapLoginProvider: the app's login client.
 */
package com.snap.loginkit;

import android.content.Context;

import unnamed.SnapLoginClient;

public class SnapLoginProvider {

    private static SnapLoginClient client;

    /**
     * The one login client of the app.
     */
    public static synchronized SnapLoginClient get(Context context) {
        if (client == null) {
            client = new SnapLoginClient();
        }
        return client;
    }
}
