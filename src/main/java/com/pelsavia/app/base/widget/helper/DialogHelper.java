/*
 * Shows the two dialogs of the permission flow as non-cancelable AlertDialogs on whichever
 * Activity ActivityUtils reports as topmost. The rationale dialog passes the user's choice to the
 * pending request through again(true) or again(false). The settings dialog opens the app's details
 * settings on OK and reports the denial on either button. Both return without showing anything
 * when there is no top Activity, and then neither callback runs.
 */
package com.pelsavia.app.base.widget.helper;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelsavia.app.base.R;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.PermissionUtils;

public class DialogHelper {

    /**
     * contentMessage is a string resource id used as the body; PermissionHelper supplies one for
     * each permission group.
     */
    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest, int contentMessage) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Not cancelable, so back presses and outside taps cannot close it, and one of the two
        // buttons always answers shouldRequest.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permissions_title)
                .setMessage(contentMessage)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public static void showOpenAppSettingDialog(final PermissionHelper.OnPermissionDeniedListener deniedListener) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.permission_denied_forever_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The denied listener is still called after opening settings, because
                        // nothing is granted at this point. A null listener is allowed, since the
                        // single-listener request overloads pass null.
                        PermissionUtils.launchAppDetailsSettings();
                        if (deniedListener != null) {
                            deniedListener.onPermissionDenied();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (deniedListener != null) {
                            deniedListener.onPermissionDenied();
                        }
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
