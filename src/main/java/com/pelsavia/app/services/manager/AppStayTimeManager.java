/*
 * Measures how long the app stays in use: a caller stores a start time with setStartTime, and
 * reportStayTime later sends the elapsed milliseconds and both timestamps to AnalyseManager under
 * APP_STAY_TIME.
 */
package com.pelsavia.app.services.manager;

import android.content.Context;

import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.enums.AnalyseSPMEnums;

import java.util.HashMap;
import java.util.Map;

public class AppStayTimeManager {
    /**
     * Zero until setStartTime runs, so reporting before then sends the whole current epoch time as
     * the cost.
     */
    private long startTime;

    private AppStayTimeManager() {
    }

    public static class AddNotesHolder {
        private final static AppStayTimeManager instance = new AppStayTimeManager();

        private AddNotesHolder() {
        }
    }

    public static AppStayTimeManager getInstance() {
        return AppStayTimeManager.AddNotesHolder.instance;
    }

    public long getStartTime() {
        return startTime;
    }

    public void reportStayTime(Context context){
        long startTime = getStartTime();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // The log shows whole seconds by integer division. Start 1000 and end 61500 give a cost of
        // 60500 ms, logged as 60; the report itself keeps milliseconds.
        LogUtils.d("stay time = " + endTime + " - " + startTime + " = " + costTime / 1000);
        Map<String, Object> params = new HashMap<>();
        params.put("cost_time", costTime);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        Map<String, Object> attachParams = new HashMap<>();
        // The three values go nested under a single params key rather than at the top level.
        attachParams.put("params", params);
        AnalyseManager.getInstance().afAnalyse(context, AnalyseSPMEnums.APP_STAY_TIME, attachParams);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
