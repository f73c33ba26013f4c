/*
 * Snapshots device traits through collect, the only way to get an instance since the constructor
 * is private, and serialises them with toJson. The values are read once, so a later rotation or
 * locale change is not reflected in an existing instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the payment provider's risk check learns about the device a payment comes from: maker,
 * model, Android version, screen, language and time zone. Nothing that identifies the person.
 */
public final class DeviceInfo {

    private String manufacturer;
    private String model;
    private String osVersion;
    private int screenWidth;
    private int screenHeight;
    private String language;
    private String timeZone;

    private DeviceInfo() {
    }

    public static DeviceInfo collect(Activity activity) {
        DeviceInfo info = new DeviceInfo();
        info.manufacturer = Build.MANUFACTURER;
        info.model = Build.MODEL;
        info.osVersion = Build.VERSION.RELEASE;
        // Pixel sizes follow the activity's current orientation: a phone held upright gives a
        // width smaller than its height, and turned sideways the reverse.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        info.screenWidth = metrics.widthPixels;
        info.screenHeight = metrics.heightPixels;
        // A BCP 47 tag such as "en-US", not a display name.
        info.language = Locale.getDefault().toLanguageTag();
        info.timeZone = TimeZone.getDefault().getID();
        return info;
    }

    public JSONObject toJson() {
        try {
            // The checked JSONException is rethrown unchecked, so callers need no try block; with
            // these literal keys it is not expected to occur.
            return new JSONObject().put("manufacturer", manufacturer).put("model", model)
                    .put("osVersion", osVersion).put("screenWidth", screenWidth)
                    .put("screenHeight", screenHeight).put("language", language)
                    .put("timeZone", timeZone);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
