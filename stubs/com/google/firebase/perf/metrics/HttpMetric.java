/*
 * Stand-in for Firebase Performance Monitoring's HttpMetric (com.google.firebase:firebase-perf): times
 * one HTTP request on this device (start/stop) with its response code and payload size, and writes
 * it to the log when stopped. Nothing is sent anywhere.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

public class HttpMetric {

    private static final String TAG = "FirebasePerformance";

    private final String url;
    private final String httpMethod;
    private long startNanos = -1;
    private long durationMillis = -1;
    private int httpResponseCode;
    private long responsePayloadSize = -1;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    /** Stops the timer once; a metric never started, or already stopped, is not logged. */
    public void stop() {
        if (startNanos < 0 || durationMillis >= 0) {
            return;
        }
        durationMillis = (System.nanoTime() - startNanos) / 1_000_000;
        Log.d(TAG, httpMethod + " " + url + " -> " + httpResponseCode + " in " + durationMillis + " ms"
                + (responsePayloadSize >= 0 ? ", " + responsePayloadSize + " bytes" : ""));
    }

    public void setHttpResponseCode(int responseCode) {
        httpResponseCode = responseCode;
    }

    public void setResponsePayloadSize(long bytes) {
        responsePayloadSize = bytes;
    }
}
