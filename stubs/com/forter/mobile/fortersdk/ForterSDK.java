/*
 * Stand-in for the Forter SDK (com.forter.mobile.fortersdk), ForterSDK: the fraud-prevention
 * tracker. Nothing is sent: each event is recorded in the log (tag "ForterSDK").
 */
package com.forter.mobile.fortersdk;

import android.util.Log;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.NavigationType;
import com.forter.mobile.fortersdk.models.TrackType;

public class ForterSDK {

    private static final String TAG = "ForterSDK";
    private static final ForterSDK INSTANCE = new ForterSDK();

    private ForterSDK() {
    }

    public static ForterSDK getInstance() {
        return INSTANCE;
    }

    public void trackNavigation(NavigationType type, String screenName) {
        Log.i(TAG, "navigation " + type + " " + screenName);
    }

    public void setAccountId(ForterAccountIDType type, String accountId) {
        Log.i(TAG, "account " + type + " " + accountId);
    }

    public void trackAction(TrackType type) {
        Log.i(TAG, "action " + type);
    }

    public void trackAction(TrackType type, String data) {
        Log.i(TAG, "action " + type + " " + data);
    }
}
