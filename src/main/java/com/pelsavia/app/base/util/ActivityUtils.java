package com.pelsavia.app.base.util;

public final class ActivityUtils {
    public static android.app.Activity getTopActivity() { return null; }
}
