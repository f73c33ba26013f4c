/*
 * Reports whether the device has a connected active network and, if so, what kind, using the
 * active NetworkInfo from ConnectivityManager. Every public method goes through
 * getActiveNetworkInfo, and all but isAvailable read their context from Utils.getApp().
 */
package com.pelsavia.app.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * State of the active network connection.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isConnected() {
        return isAvailable(Utils.getApp());
    }

    /**
     * Same answer as isConnected.
     */
    public static boolean getNetWorkAvailable() {
        return isConnected();
    }

    /**
     * A null context, a missing ConnectivityManager or no active network all count as not
     * available.
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "ETHERNET", "2G", "3G", "4G", "5G", "UNKNOWN" for another connected type, or "NONE"
     * without a connection.
     */
    public static String getNetworkTypeString() {
        NetworkInfo info = getActiveNetworkInfo(Utils.getApp());
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "ETHERNET";
        }
        // Only mobile connections go on to the subtype check; any other connected type, for
        // example TYPE_BLUETOOTH, ends here as UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "UNKNOWN";
        }
        // The mobile subtype picks the generation, e.g. NETWORK_TYPE_HSPA gives "3G" and
        // NETWORK_TYPE_LTE gives "4G". IWLAN is counted with LTE, and a subtype not listed, such
        // as NETWORK_TYPE_UNKNOWN, gives "UNKNOWN".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Returns null instead of throwing when there is no context or no ConnectivityManager, so
     * callers treat those cases like having no network.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
