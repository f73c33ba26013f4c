package unnamed;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.pelsavia.app.api.API;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.ui.bean.DeviceCodeUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.stripe.android.PaymentConfiguration;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

/**
 * Start-up of the outside SDKs: the device code, attribution (AppsFlyer), payment (Stripe) and
 * analytics (Sensors, ThinkingData). Called from the application and again from the main screen;
 * each step may run more than once.
 * An SDK whose key or server is left empty below is not started; its report calls then go nowhere.
 * Sensors reports to the current server's "sa" path (see API.getCurrentEnvironment()).
 */
public final class DeviceSdkHelper {

    private static final String APPS_FLYER_DEV_KEY = "";
    private static final String STRIPE_PUBLISHABLE_KEY = "";
    private static final String THINKING_APP_ID = "pelsavia";
    private static final String THINKING_SERVER_URL = "";

    private DeviceSdkHelper() {
    }

    /**
     * Makes sure the device code exists before anything reports with it: generated once and kept
     * under "newDeviceCode2".
     */
    public static void initDeviceSdk(Application application) {
        SPUtils sp = SPUtils.getInstance();
        if (StringUtils.isEmpty(sp.getString(BaseConstants.UserKey.USER_DEVICE_CODE))) {
            sp.put(BaseConstants.UserKey.USER_DEVICE_CODE, DeviceCodeUtils.getUniqueDeviceCodeID());
        }
    }

    public static void initTrackingSdk(Application application) {
        if (StringUtils.isEmpty(APPS_FLYER_DEV_KEY)) {
            return;
        }
        AppsFlyerLib.getInstance().init(APPS_FLYER_DEV_KEY, null, application);
        AppsFlyerLib.getInstance().start(application);
    }

    public static void initPaySdk(Application application) {
        if (StringUtils.isEmpty(STRIPE_PUBLISHABLE_KEY)) {
            return;
        }
        PaymentConfiguration.init(application, STRIPE_PUBLISHABLE_KEY);
    }

    /**
     * Sensors is started once and pointed at the current server on each call; the ThinkingData
     * instance is always made, so the custom events are kept by it even without a server to send
     * them to.
     */
    public static void initAnalyticsSdk(Application application) {
        String sensorsServerUrl = API.getCurrentEnvironment() + "sa";
        SensorsDataAPI.startWithConfigOptions(application, new SAConfigOptions(sensorsServerUrl));
        SensorsDataAPI.sharedInstance().setServerUrl(sensorsServerUrl);
        if (App.getInstance() != null && App.getInstance().getThinkingAnalytics() == null) {
            App.getInstance().setThinkingAnalytics(
                    ThinkingAnalyticsSDK.sharedInstance(application, THINKING_APP_ID, THINKING_SERVER_URL));
        }
    }

    /**
     * The id the fraud checks know this device by: the platform device id, or the app's device
     * code when the device has none.
     */
    public static String getDeviceUid(Application application, String deviceCode) {
        String deviceId = DeviceIdUtils.getDeviceId(application);
        return StringUtils.isEmpty(deviceId) ? deviceCode : deviceId;
    }

    /**
     * The listener receives the install's attribution data once the attribution SDK has it.
     */
    public static void registerConversionListener(Application application, AppsFlyerConversionListener listener) {
        AppsFlyerLib.getInstance().registerConversionListener(application, listener);
    }
}
