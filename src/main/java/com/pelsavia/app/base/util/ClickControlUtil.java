package com.pelsavia.app.base.util;

/**
 * Guards buttons against double taps across the whole app.
 */
public final class ClickControlUtil {

    /**
     * Two clicks closer together than this count as one.
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;

    private static long lastClickTime;

    private ClickControlUtil() {
    }

    /**
     * True when this click came within MIN_CLICK_DELAY_TIME of the last accepted one and should be
     * ignored. Only accepted clicks move the reference time.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
