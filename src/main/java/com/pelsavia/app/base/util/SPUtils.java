/*
 * Wraps SharedPreferences files behind typed put, get and remove calls. The no-argument
 * getInstance opens the default file lazily, once, with double-checked locking on a volatile
 * field. getInstance(name) caches one wrapper per name in a map guarded by its own lock. Every
 * write goes through write(), which picks commit or apply.
 */
package com.pelsavia.app.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's key-value store, one SharedPreferences file (getInstance(name): a file of that name).
 * Writes go through apply() unless the caller asks for a commit, which writes to disk before
 * returning.
 * Missing keys read as "" for strings, -1 for numbers and false for flags unless a default is
 * given.
 */
public final class SPUtils {

    private static final String SP_NAME = "spUtils";

    /**
     * volatile so that a thread which sees the field set also sees the finished object.
     */
    private static volatile SPUtils sInstance;

    /**
     * Holds only named stores. The default store lives in sInstance, so getInstance("spUtils")
     * makes a second wrapper instead of returning it.
     */
    private static final Map<String, SPUtils> NAMED = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        if (sInstance == null) {
            synchronized (SPUtils.class) {
                if (sInstance == null) {
                    sInstance = new SPUtils(Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE));
                }
            }
        }
        return sInstance;
    }

    /**
     * A store of its own, in the SharedPreferences file of the given name; one instance per name.
     */
    public static SPUtils getInstance(String spName) {
        // Lookup and insert both run under the lock, so two threads asking for the same new name
        // get the same instance.
        synchronized (NAMED) {
            SPUtils instance = NAMED.get(spName);
            if (instance == null) {
                instance = new SPUtils(Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE));
                NAMED.put(spName, instance);
            }
            return instance;
        }
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    /**
     * Each put opens its own editor holding one change, so each call is written on its own.
     */
    public void put(String key, String value, boolean isCommit) {
        write(sp.edit().putString(key, value), isCommit);
    }

    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, int value, boolean isCommit) {
        write(sp.edit().putInt(key, value), isCommit);
    }

    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, long value, boolean isCommit) {
        write(sp.edit().putLong(key, value), isCommit);
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        write(sp.edit().putBoolean(key, value), isCommit);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * Reading a key stored under another type throws ClassCastException from SharedPreferences.
     */
    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * A stored -1 reads the same as a missing key; pass a default to tell them apart.
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        remove(key, false);
    }

    public void remove(String key, boolean isCommit) {
        write(sp.edit().remove(key), isCommit);
    }

    /**
     * commit() blocks until the file is written, and its success flag is not used. apply() updates
     * memory at once and writes in the background.
     */
    private static void write(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
