/*
 * Finds the device's country code from a single location fix. startLocation checks for coarse
 * location permission or asks for it, and getLocation requests fused location updates and keeps
 * the first usable fix. getLbsCountry then reverse-geocodes that fix on a worker thread and stores
 * the country code in lbsCountry from the UI thread. A stored preference flag records a denial so
 * the prompt is skipped later. When the context is an Activity, pending updates are also removed
 * when that Activity is destroyed.
 */
package com.pelsavia.app.base.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.pelsavia.app.base.R;
import com.pelsavia.app.base.widget.helper.PermissionHelper;

import java.util.List;

public class LocationUtils {

    /**
     * Holder idiom: the single instance is created when Holder is first loaded, which happens on
     * the first getInstance call, and class initialization runs only once even with concurrent
     * callers.
     */
    public static class Holder {
        private static final LocationUtils instance = new LocationUtils();

        private Holder() {
        }
    }

    public static LocationUtils getInstance() {
        return LocationUtils.Holder.instance;
    }

    /**
     * Country code from the last successful reverse geocode. It stays null until one finishes and
     * is reset to null when the permission is denied.
     */
    private String lbsCountry;

    public String getLbsCountry() {
        return lbsCountry;
    }

    /**
     * Permission is not checked here, hence the lint suppression; startLocation calls this only
     * after a grant. The client is built on a fresh thread, but the main looper passed below makes
     * onLocationResult run on the main thread.
     */
    @SuppressLint("MissingPermission")
    public void getLocation(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
                // Asks for a fix about every 5000 ms and accepts faster ones, but none closer than
                // 1000 ms apart.
                LocationRequest request = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5 * 1000).setMinUpdateIntervalMillis(1000).build();
                LocationCallback callback = new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        Location location = locationResult.getLastLocation();
                        // A result without a location is ignored and updates keep running until a
                        // usable fix arrives or the activity is destroyed.
                        if (location == null) return;
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // Only one fix is needed, stop further updates
                        fusedLocationProviderClient.removeLocationUpdates(this);
                        // Geocoding can block, so it gets its own thread rather than running on
                        // the main looper.
                        getLbsCountry(context, latitude, longitude);
                    }
                };
                fusedLocationProviderClient.requestLocationUpdates(request, callback, context.getMainLooper());
                // Updates run until a usable fix arrives, so their removal is also tied to the
                // Activity's destruction.
                removeUpdatesOnDestroy(context, fusedLocationProviderClient, callback);
            }
        }).start();
    }

    public void startLocation(Activity context) {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            SPUtils.getInstance().put("home_location_grant", true);
            getLocation(context);
        } else {
            // Defaults to true, so a user who was never asked gets the prompt; a false stored by
            // an earlier denial skips it and leaves lbsCountry unchanged.
            boolean isLocationGrant = SPUtils.getInstance().getBoolean("home_location_grant", true);
            if (isLocationGrant)
                PermissionHelper.requestLocation(R.string.location_desc, new PermissionHelper.OnPermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                CustomAnalyticsUtils.analyseLocation("grant");
                                getLocation(context);
                                SPUtils.getInstance().put("home_location_grant", true);
                            }
                        },
                        new PermissionHelper.OnPermissionDeniedListener() {
                            @Override
                            public void onPermissionDenied() {
                                CustomAnalyticsUtils.analyseLocation("deny");
                                lbsCountry = null;
                                SPUtils.getInstance().put("home_location_grant", false);
                            }
                        });
        }
    }

    /**
     * Asks for at most one address. An empty list, a null address or any exception leaves
     * lbsCountry unchanged, and an exception is only printed.
     */
    private void getLbsCountry(Context context, double latitude, double longitude) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Geocoder geocoder = new Geocoder(context);
                    List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
                    if (CollectionUtils.isNotEmpty(addressList)) {
                        Address address = addressList.get(0);
                        if (address != null) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    lbsCountry = address.getCountryCode();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * For a non-Activity context no hook is registered, so updates stop only when a usable fix
     * arrives.
     */
    private void removeUpdatesOnDestroy(Context context, FusedLocationProviderClient client, LocationCallback callback) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Application-level callbacks fire for every Activity, so events from other
                // Activities are ignored.
                if (a != activity) return;
                client.removeLocationUpdates(callback);
                // Unregisters itself so the Application no longer holds the captured Activity,
                // client and callback.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
    }

    private LocationUtils() {

    }
}
