/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), whose SDK needs
 * a FirebaseApp and Google's remote service. Only the members the app calls
 * (FirebasePerformanceInterceptor): getInstance() and newHttpMetric(url, method). The metrics stay on
 * this device: each HttpMetric is timed and written to the log when stopped.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric(url, httpMethod);
    }
}
