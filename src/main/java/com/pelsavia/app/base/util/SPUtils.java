package com.pelsavia.app.base.util;

public final class SPUtils {
    public static SPUtils getInstance() { return null; }
}
