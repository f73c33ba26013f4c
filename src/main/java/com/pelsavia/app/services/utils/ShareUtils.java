package com.pelsavia.app.services.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Shares a text or link through the apps on the device.
 */
public class ShareUtils {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String FACEBOOK_SHARER = "https://www.facebook.com/sharer/sharer.php?u=";

    /**
     * Opens the system chooser with the text as plain text.
     */
    public static void showSystemShare(Activity activity, String text, String title) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the link to the Facebook app when it is installed, otherwise opens Facebook's web
     * sharer for it in the browser.
     */
    public static void shareByFacebook(Activity activity, String link) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isInstalled(activity, FACEBOOK_PACKAGE)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage(FACEBOOK_PACKAGE);
            intent.putExtra(Intent.EXTRA_TEXT, link);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_SHARER + Uri.encode(link == null ? "" : link)));
        try {
            activity.startActivity(web);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the messaging app with the link as the message body.
     */
    public static void shareByMessages(Activity activity, String link) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", link);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
