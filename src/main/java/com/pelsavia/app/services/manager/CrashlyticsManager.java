/*
 * Thin static wrappers over the FirebaseCrashlytics singleton: log adds a message to the log
 * attached to crash reports, and recordException records a non-fatal exception.
 */
package com.pelsavia.app.services.manager;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsManager {

    /**
     * 主要用来记录日志
     */
    public static void log(@NonNull String log) {
        FirebaseCrashlytics.getInstance().log(log);
    }

    /**
     * 主要用来收集异常信息，这类信息会被收集上报到Firebase崩溃分析平台
     */
    public static void recordException(@NonNull Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
