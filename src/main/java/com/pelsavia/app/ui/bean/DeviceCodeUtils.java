/*
 * Builds a device code as a UUID string from two hashes: one of the concatenated Build fields, and
 * one of the SERIAL field read by reflection. A fixed literal replaces the serial when reading it
 * throws.
 */
package com.pelsavia.app.ui.bean;

import android.os.Build;

import com.pelsavia.app.base.util.StringUtils;

import java.util.Objects;

import java.util.UUID;

public class DeviceCodeUtils {
    public static String getUniqueDeviceCodeID() {
        String m_szDeviceId = null;
        String m_szSerial;
        try {
            m_szDeviceId = Build.BOARD +
                    Build.ID +
                    Build.BRAND +
                    Build.CPU_ABI +
                    Build.DEVICE +
                    Build.FINGERPRINT +
                    Build.MANUFACTURER +
                    Build.MODEL +
                    Build.PRODUCT;
            m_szSerial = Objects.requireNonNull(Build.class.getField("SERIAL").get(null)).toString();
        } catch (Exception e) {
            m_szSerial = "pelsavia";
        }
        if (StringUtils.isEmpty(m_szDeviceId)) {
            return null;
        }
        // The high 64 bits come from the device string's hash and the low 64 bits from the
        // serial's hash, each int sign-extended to a long.
        UUID deviceUuid = new UUID(m_szDeviceId.hashCode(), m_szSerial.hashCode());
        return deviceUuid.toString();
    }
}
