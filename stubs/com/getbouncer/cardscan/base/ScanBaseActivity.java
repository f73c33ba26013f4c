/*
 * Stand-in for CardScan (com.getbouncer.cardscan.base), ScanBaseActivity: the card scan screen's
 * base. This build has no recognition models and opens no camera, so it scans nothing: it asks
 * for the camera permission and waits for the user to leave; no card is ever read
 * (onCardScanned) and no frame processed (onFirstFrameProcessed).
 */
package com.getbouncer.cardscan.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ScanBaseActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE = 110;

    protected boolean mIsPermissionCheckDone = false;
    protected boolean wasPermissionDenied = false;

    /**
     * Loads the recognition models ahead of a scan; there are none here.
     */
    public static void warmUp(Context context) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsPermissionCheckDone && !wasPermissionDenied) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                mIsPermissionCheckDone = true;
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mIsPermissionCheckDone = true;
        } else {
            wasPermissionDenied = true;
            finish();
        }
    }

    /**
     * A card was read.
     */
    public abstract void onCardScanned(String number, String month, String year);

    /**
     * The first camera frame was processed: scanning runs.
     */
    public void onFirstFrameProcessed(long epochMillis) {
    }
}
