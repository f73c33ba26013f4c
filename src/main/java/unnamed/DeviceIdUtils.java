package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * The platform's id of this device for this app signing key (Settings.Secure.ANDROID_ID).
 */
public final class DeviceIdUtils {

    /**
     * A value some old devices gave to every unit; it identifies nothing.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private DeviceIdUtils() {
    }

    /**
     * The id, or "" when the device has none usable.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty() || BROKEN_ANDROID_ID.equals(id)) {
            return "";
        }
        return id;
    }
}
