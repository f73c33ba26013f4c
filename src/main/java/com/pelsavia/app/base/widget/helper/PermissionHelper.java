/*
 * Requests runtime permissions by Android permission group through PermissionUtils and turns the
 * outcome into two small listeners. Each public method picks a group string and a rationale
 * message and calls the private four-argument request. That method sets up a rationale dialog, a
 * granted branch and a denied branch before starting the request. A permanent denial of any
 * permission leads to the settings dialog, which itself reports the denial, so the denied listener
 * hears once on either denied path once a dialog is shown. Overloads without a denied listener
 * pass null, which is checked before every call.
 */
package com.pelsavia.app.base.widget.helper;

import com.pelsavia.app.base.R;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.PermissionUtils;

import java.util.List;

public class PermissionHelper {

    /**
     * When PermissionUtils asks for a rationale, the user's answer in the dialog decides whether
     * the request is made again; contentMessage is that dialog's body.
     */
    private static void request(final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener, final int contentMessage, String... permissions) {
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest, contentMessage);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (grantedListener != null) {
                            grantedListener.onPermissionGranted();
                        }
                        LogUtils.d(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Example: forever-denied [CAMERA] with denied [] opens the settings
                        // dialog, while forever-denied [] with denied [CAMERA] calls the denied
                        // listener straight away.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog(deniedListener);
                        } else {
                            if (deniedListener != null) {
                                deniedListener.onPermissionDenied();
                            }
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .request();
    }

    /**
     * For callers that only care about success; a denial ends with no callback, apart from any
     * dialog shown.
     */
    private static void request(final OnPermissionGrantedListener grantedListener, final int contentMessage, String... permissions) {
        request(grantedListener, null, contentMessage, permissions);
    }

    public static void requestStorage(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, R.string.provide_read_permissions, "android.permission-group.STORAGE");
    }

    public static void requestStorage(OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, R.string.provide_read_permissions, "android.permission-group.STORAGE");
    }

    public static void requestCamera(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, R.string.camera_permissions, "android.permission-group.CAMERA");
    }

    public static void requestCamera(OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, R.string.camera_permissions, "android.permission-group.CAMERA");
    }

    public static void requestPhone(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, R.string.read_phone_state_permissions, "android.permission-group.PHONE");
    }

    public static void requestPhone(OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, R.string.read_phone_state_permissions, "android.permission-group.PHONE");
    }

    public static void requesContacts(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, R.string.read_contacts_permissions, "android.permission-group.CONTACTS");
    }

    public static void requesCalendar(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, R.string.read_calendar_permissions, "android.permission-group.CALENDAR");
    }

    /**
     * The only request where the caller chooses the rationale text and passes both listeners.
     */
    public static void requestLocation(final int contentMessage, OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, contentMessage, "android.permission-group.LOCATION");
    }

    public static void requesSensors(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, R.string.sensors_permissions, "android.permission-group.SENSORS");
    }

    public static void requestMicrophone(OnPermissionGrantedListener grantedListener, OnPermissionDeniedListener deniedListener) {
        request(grantedListener, deniedListener, R.string.microphone_permissions, "android.permission-group.MICROPHONE");
    }

    public static void requestSms(OnPermissionGrantedListener grantedListener) {
        request(grantedListener, R.string.sms_permissions, "android.permission-group.SMS");
    }

    /**
     * Runs from the granted callback of a request and carries no detail about which permissions
     * were granted.
     */
    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    /**
     * Runs after a plain denial or after either button of the settings dialog, and cannot tell the
     * two cases apart.
     */
    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }
}
