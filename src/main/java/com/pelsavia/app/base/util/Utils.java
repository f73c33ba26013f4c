package com.pelsavia.app.base.util;

public final class Utils {
    public static android.app.Application getApp() { return null; }
    public static android.content.Context getContext() { return null; }
}
