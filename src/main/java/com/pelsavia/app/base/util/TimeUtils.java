package com.pelsavia.app.base.util;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration text.
 */
public final class TimeUtils {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Date only, e.g. "1990-05-17".
     */
    public static final String DEFAULT_FORMAT2 = "yyyy-MM-dd";

    private TimeUtils() {
    }

    public static String date2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The date in the device's own short date format (as set in the system), e.g. "17/05/2024".
     */
    public static String getSystemFormatDateString(long millis) {
        return DateFormat.getDateFormat(Utils.getApp()).format(new Date(millis));
    }

    /**
     * Like getSystemFormatDateString, followed by the time in the device's 12 or 24 hour format.
     */
    public static String getSystemFormatDateTimeString(long millis) {
        Date date = new Date(millis);
        return DateFormat.getDateFormat(Utils.getApp()).format(date) + " "
                + DateFormat.getTimeFormat(Utils.getApp()).format(date);
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" as a date in the device's format. Text in another form
     * is returned unchanged; null gives "".
     */
    public static String string2String(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(DEFAULT_FORMAT, Locale.US).parse(time);
            return date == null ? time : DateFormat.getDateFormat(Utils.getApp()).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A play length as "mm:ss", or "h:mm:ss" from one hour, e.g. 75000 gives "01:15". Negative
     * values count as 0.
     */
    public static String millis2TimeLength(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
