/*
 * Keeps a static list of one-shot login-success callbacks, each tied to an Activity through a weak
 * reference. Registering first removes entries whose Activity is gone, finishing or destroyed. It
 * also replaces any earlier callback for the same Activity, so each Activity has at most one
 * entry. Notifying empties the list. It then runs each callback whose Activity is still alive on
 * that Activity's UI thread, and drops the rest without running them.
 */
package com.pelsavia.app.services.utils;

import android.app.Activity;

import com.pelsavia.app.services.callback.SuccessCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoginCallbackManager {

    // 全局回调列表
    private final static List<CallbackWrapper> callbacks = new ArrayList<>();

    public static class CallbackWrapper {
        /**
         * A weak reference, so this list alone does not keep the Activity from being garbage
         * collected.
         */
        WeakReference<Activity> activityRef;
        SuccessCallback callback;

        public CallbackWrapper(Activity activity, SuccessCallback callback) {
            this.activityRef = new WeakReference<>(activity);
            this.callback = callback;
        }
    }

    /**
     * 添加登录成功回调，并通过Activity进行生命周期管理
     */
    public static void addLoginSuccessCallback(Activity activity, SuccessCallback callback) {
        // A null Activity or callback registers nothing and leaves existing entries untouched.
        if (activity == null || callback == null) {
            return;
        }

        // 清理无效回调
        cleanInvalid();
        // 移除相同Activity的旧回调
        removeSameActivity(activity);

        // 统一添加
        callbacks.add(new CallbackWrapper(activity, callback));
    }

    // 清理无效回调
    private static void cleanInvalid() {
        Iterator<CallbackWrapper> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            Activity strongRef = iterator.next().activityRef.get();
            if (strongRef == null || strongRef.isFinishing() || strongRef.isDestroyed()) {
                iterator.remove();
            }
        }
    }

    // 清空所有回调
    public static void clear() {
        // Discards every pending callback without running it.
        callbacks.clear();
    }

    /**
     * 通知所有登录成功回调，并清除已执行的回调
     */
    public static void notifyAllLoginSuccessCallback() {
        List<CallbackWrapper> pending = new ArrayList<>(callbacks);
        callbacks.clear();
        Iterator<CallbackWrapper> iterator = pending.iterator();
        while (iterator.hasNext()) {
            CallbackWrapper wrapper = iterator.next();
            Activity strongRef = wrapper.activityRef.get();

            // Entries whose Activity was collected, is finishing or is destroyed are dropped
            // without running their callback.
            if (strongRef != null && !strongRef.isFinishing() && !strongRef.isDestroyed()) {
                // On the UI thread this runs at once, inside the loop. The loop walks a copy, so a
                // callback that registers another callback there keeps it registered. Exceptions are
                // logged so the remaining callbacks still run.
                strongRef.runOnUiThread(() -> {
                    try {
                        wrapper.callback.callback();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            // 清除当前回调，防止重复执行
            iterator.remove();
        }
    }

    /**
     * 移除相同Activity的回调
     */
    private static void removeSameActivity(Activity activity) {
        Iterator<CallbackWrapper> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            Activity strongRef = iterator.next().activityRef.get();
            // Compared by identity. A collected entry returns null here and never matches, but
            // cleanInvalid has already removed such entries.
            if (strongRef == activity) {
                iterator.remove();
            }
        }
    }
}
