/*
 * Keeps a rolling 24-hour countdown deadline, stored through SPUtils, and returns the milliseconds
 * left until it.
 */
package com.pelsavia.app.services.utils;

import com.pelsavia.app.base.util.SPUtils;

public class TimeUtils {

    /**
     * 获取新特价倒计时时间
     */
    public static long getNewDiscountDownTime() {
        long nowTime = System.currentTimeMillis();
        long countTime = SPUtils.getInstance().getLong("NEW_SPECIAL_COUNT_DOWN");
        if (countTime <= 0) {
            countTime = nowTime + 24 * 60 * 60 * 1000;
            SPUtils.getInstance().put("NEW_SPECIAL_COUNT_DOWN", countTime);
        }
        // Renews the deadline once fewer than five minutes (300,000 ms) remain or it has passed,
        // so the result is always above 300,000 ms.
        if (nowTime >= (countTime - 5 * 60 * 1000)) {
            countTime = nowTime + 24 * 60 * 60 * 1000;
            SPUtils.getInstance().put("NEW_SPECIAL_COUNT_DOWN", countTime);
        }
        return countTime - nowTime;
    }
}
