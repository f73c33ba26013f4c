/*
 * Runs one permission request from start to end on a single instance. permission() fills an
 * ordered set, expanding group names through groupPermissions and the manifest. request() sorts
 * that set into granted, denied and to-ask lists, then asks the system through a RequestFragment
 * added to the top activity, optionally after a rationale round trip. The fragment hands the
 * answer back to onResult, and every path ends in finish(), which reports to the FullCallback.
 */
package com.pelsavia.app.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permission requests. permission() takes permissions or permission groups
 * ("android.permission-group.CAMERA"); a group stands for the permissions of that group that the
 * manifest declares. A permission the manifest does not declare can never be granted and is
 * reported as denied.
 *
 * <pre>
 * PermissionUtils.permission(Manifest.permission.CAMERA)
 *         .rationale(shouldRequest -> ...)
 *         .callback(new FullCallback() { ... })
 *         .request();
 * </pre>
 * The request runs on the current top activity through a headless fragment, so the result comes
 * back here and not to the activity.
 */
public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils.RequestFragment";
    /**
     * The fragment acts only on results carrying this code.
     */
    private static final int REQUEST_CODE = 0x5151;

    /**
     * Insertion order is kept and duplicates drop out, so permission(CAMERA,
     * "android.permission-group.CAMERA") asks for CAMERA once.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    private OnRationaleListener onRationaleListener;
    private FullCallback fullCallback;

    /**
     * Filled by request() and onResult(). toRequest is emptied on every path before finish().
     * denied also takes permissions that were never asked, such as undeclared ones or those given
     * up at the rationale.
     */
    private final List<String> granted = new ArrayList<>();
    private final List<String> toRequest = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private final List<String> deniedForever = new ArrayList<>();

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            this.permissions.addAll(expand(permission));
        }
    }

    /**
     * Groups are expanded here, when the builder is made; a null name throws NullPointerException
     * from the switch in groupPermissions.
     */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /**
     * True when every given permission (or every declared permission of each group) is granted.
     */
    public static boolean isGranted(String... permissions) {
        // Stops at the first permission not granted. With no arguments, or a group none of whose
        // members are declared, nothing is checked and the answer is true.
        for (String permission : permissions) {
            for (String p : expand(permission)) {
                if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));
        // Needed to start an activity from a context that is not an activity. If the settings
        // screen cannot be started, the exception is printed and nothing else happens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        this.onRationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    /**
     * Calls back at once when nothing is left to ask. Otherwise shows the rationale first when the
     * system says the user should get one, then asks the system.
     */
    public void request() {
        // Each permission lands in exactly one list: already granted, undeclared and so denied
        // without asking, or to be asked.
        List<String> declared = getManifestPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (!declared.contains(permission)) {
                denied.add(permission);
            } else {
                toRequest.add(permission);
            }
        }
        // Nothing to ask, e.g. all already granted or only undeclared ones, so the callback fires
        // at once on this thread.
        if (toRequest.isEmpty()) {
            finish();
            return;
        }
        final Activity activity = ActivityUtils.getTopActivity();
        // Also false when there is no top activity at all, since instanceof rejects null.
        if (!(activity instanceof FragmentActivity)) {
            // Without a screen to ask from nothing can be requested.
            denied.addAll(toRequest);
            toRequest.clear();
            finish();
            return;
        }
        // The rationale is offered only when a listener is set and the system wants one for at
        // least one permission still to be asked.
        if (onRationaleListener != null && needsRationale(activity)) {
            // The listener may answer later, so startRequest checks the activity again before
            // asking.
            onRationaleListener.rationale(again -> {
                if (again) {
                    startRequest((FragmentActivity) activity);
                } else {
                    denied.addAll(toRequest);
                    toRequest.clear();
                    finish();
                }
            });
            return;
        }
        startRequest((FragmentActivity) activity);
    }

    private boolean needsRationale(Activity activity) {
        for (String permission : toRequest) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private void startRequest(FragmentActivity activity) {
        // A finishing or destroyed activity, possible after a slow rationale answer, cannot host
        // the fragment, so the remaining permissions count as denied.
        if (activity.isFinishing() || activity.isDestroyed()) {
            denied.addAll(toRequest);
            toRequest.clear();
            finish();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        // A retained fragment keeps the same object across configuration changes, so its owner
        // link survives a rotation while the dialog is up.
        fragment.setRetainInstance(true);
        // Committed now rather than queued because the fragment must already be attached when
        // requestPermissions is called on it. State loss is allowed so that a request after
        // onSaveInstanceState does not throw.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(toRequest.toArray(new String[0]), REQUEST_CODE);
    }

    void onResult(Activity activity, String[] requested, int[] grantResults) {
        for (int i = 0; i < requested.length; i++) {
            String permission = requested[i];
            // An answer missing from grantResults counts as denied. An interrupted request can
            // return empty arrays, which turns every asked permission into a denial.
            boolean isGranted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (isGranted) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Denied without the system offering to ask again means "don't ask again".
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        toRequest.clear();
        finish();
    }

    /**
     * Does nothing without a callback. Otherwise it calls exactly one of the two methods, passing
     * copies of the lists so the callback may keep or change them freely.
     */
    private void finish() {
        if (fullCallback == null) {
            return;
        }
        // Any denial wins: CAMERA granted and RECORD_AUDIO refused for good gives
        // onDenied([RECORD_AUDIO], [RECORD_AUDIO]) and no onGranted. deniedForever only ever holds
        // permissions the system was asked for.
        if (denied.isEmpty()) {
            fullCallback.onGranted(new ArrayList<>(granted));
        } else {
            fullCallback.onDenied(new ArrayList<>(deniedForever), new ArrayList<>(denied));
        }
    }

    /**
     * Read from the package manager on every call. A missing list or unknown package gives an
     * empty list, and then request() counts every ungranted permission as denied.
     */
    private static List<String> getManifestPermissions() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * A group name stands for the permissions of that group that the manifest declares; any other
     * name stands for itself.
     */
    private static List<String> expand(String permission) {
        List<String> group = groupPermissions(permission);
        if (group == null) {
            return Collections.singletonList(permission);
        }
        // A group none of whose members are declared expands to nothing, so requesting only that
        // group ends straight in onGranted with an empty list.
        List<String> declared = getManifestPermissions();
        List<String> result = new ArrayList<>();
        for (String p : group) {
            if (declared.contains(p)) {
                result.add(p);
            }
        }
        return result;
    }

    /**
     * Maps a group name to its fixed member list, or to null for any other string, which expand()
     * then treats as a single permission.
     */
    private static List<String> groupPermissions(String group) {
        switch (group) {
            case "android.permission-group.CALENDAR":
                return Arrays.asList(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            case "android.permission-group.CAMERA":
                return Collections.singletonList(Manifest.permission.CAMERA);
            case "android.permission-group.CONTACTS":
                return Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS);
            case "android.permission-group.LOCATION":
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            case "android.permission-group.MICROPHONE":
                return Collections.singletonList(Manifest.permission.RECORD_AUDIO);
            case "android.permission-group.PHONE":
                return Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
            case "android.permission-group.SENSORS":
                return Collections.singletonList(Manifest.permission.BODY_SENSORS);
            case "android.permission-group.SMS":
                return Arrays.asList(Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS);
            case "android.permission-group.STORAGE":
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            default:
                return null;
        }
    }

    /**
     * Asks the system on the owner's behalf and removes itself once the answer is in.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set by startRequest before asking and cleared when the answer is handled, so a result is
         * passed on once; a fragment without an owner drops the answer.
         */
        PermissionUtils owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The activity is read before removal is scheduled so onResult can still ask it about
            // rationales.
            Activity activity = getActivity();
            // Removal is skipped if the fragment is already detached. State loss is allowed
            // because the answer can come after the activity saved its state.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (owner != null) {
                PermissionUtils o = owner;
                owner = null;
                o.onResult(activity, permissions, grantResults);
            }
        }
    }

    /**
     * The request waits until the listener calls shouldRequest.again; if it never does, no
     * callback follows.
     */
    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            /**
             * true asks the system, false gives up and reports the permissions as denied.
             */
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        /**
         * permissionsDenied holds every denied permission, permissionsDeniedForever the subset the
         * user barred from being asked again.
         */
        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
