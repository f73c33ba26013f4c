package com.pelsavia.app.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device, app and locale facts for the client info and analytics.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * versionName of this app, or "" if the package cannot be read.
     */
    public static String getVersionName() {
        try {
            String name = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Android release, e.g. "14".
     */
    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * First IPv4 address of an interface that is up and not loopback, or "" when there is none.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 1 when a ready SIM card is in the phone, else 0.
     */
    public static int isSimInserted(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
    }

    /**
     * Country of the SIM card (or else of the mobile network) as an upper-case ISO code, e.g.
     * "GB"; "" without either.
     */
    public static String getCountry() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String iso = tm.getSimCountryIso();
        if (StringUtils.isEmpty(iso)) {
            iso = tm.getNetworkCountryIso();
        }
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }

    /**
     * Country of the device's locale, e.g. "GB".
     */
    public static String getCountry2() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * Language of the app's current default locale, e.g. "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Language of the device's locale, which the app may have overridden.
     */
    public static String getLanguage2() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }
}
