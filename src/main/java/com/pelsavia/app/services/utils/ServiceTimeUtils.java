/*
 * Keeps the offset between the device clock and the server clock in App, and uses it to turn a
 * target timestamp into a countdown. setServiceTime fetches the server time when no positive
 * offset is stored. getUTCTimeMillis reads that offset, and falls back to the device clock shifted
 * by its zone offset when none is set.
 */
package com.pelsavia.app.services.utils;

import com.pelsavia.app.api.API;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.Utils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;

import java.util.Calendar;
import java.util.Date;

public class ServiceTimeUtils {

    public static void getServiceTime() {
        API.getCurrentTime(Utils.getContext(), new ResponseListener<JsonResponse<Long>>() {
            @Override
            public void onSuccess(JsonResponse<Long> data) {
                if (data.getData() != null && data.getData() > 0) {
                    long currentDeviceTimeMills = System.currentTimeMillis();
                    // serviceTime is device minus server and diffTime is its negative. For
                    // example, device 1,000,500 against server 1,000,000 stores 500 and -500, and
                    // a device behind the server gives a negative serviceTime.
                    App.getInstance().setServiceTime(currentDeviceTimeMills - data.getData());
                    App.getInstance().setDiffTime(data.getData() - currentDeviceTimeMills);
                }
            }

            @Override
            public void onError(HError error) {
            }

        });
    }

    /**
     * Returns the milliseconds left until the given time, since System.currentTimeMillis() minus
     * serviceTime estimates the server's current time. Example: target 10,000, device time 3,000
     * and offset 500 give 7,500.
     */
    public static long getUTCTimeMillis(long currentCountDownTime) {
        Long serviceTime = App.getInstance().getServiceTime();
        if (serviceTime == null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.MILLISECOND, -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));
            return currentCountDownTime - cal.getTimeInMillis();
        } else {
            return currentCountDownTime - System.currentTimeMillis() + serviceTime;
        }
    }

    public static void setServiceTime() {
        Long serviceTime = App.getInstance().getServiceTime();
        // A zero or negative offset also triggers a fetch. A failed fetch leaves the offset as it
        // was.
        if (serviceTime == null || serviceTime <= 0) {
            getServiceTime();
        }
    }
}
