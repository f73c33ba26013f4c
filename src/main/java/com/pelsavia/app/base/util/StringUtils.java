package com.pelsavia.app.base.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Null-safe string checks and the small text formats the shop pages share.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "". A string of spaces is not empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * True for a non-null value other than 0.
     */
    public static boolean isNotZero(Integer value) {
        return value != null && value != 0;
    }

    /**
     * True for a non-null amount other than zero, whatever its scale (0.00 counts as zero).
     */
    public static boolean isNotBigDecimal(BigDecimal value) {
        return value != null && value.compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * True when the text holds at least one digit 0-9, e.g. a street address with a house number.
     */
    public static boolean isContainNumeric(String s) {
        if (isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                return true;
            }
        }
        return false;
    }

    /**
     * A sold count as shown on product cards: below 1000 as it is, from 1000 in thousands with
     * one decimal and "k", from a million in millions with "m". For example 950 gives "950",
     * 1200 gives "1.2k", 15000 gives "15k" and 2500000 gives "2.5m".
     */
    public static String getSoldString(int sold) {
        if (sold < 1000) {
            return String.valueOf(sold);
        }
        if (sold < 1000000) {
            return trimDecimal(sold / 1000.0) + "k";
        }
        return trimDecimal(sold / 1000000.0) + "m";
    }

    private static String trimDecimal(double value) {
        // Rounded down to one decimal, so 1999 shows as 1.9k and never overstates the count.
        double floored = Math.floor(value * 10) / 10;
        String s = String.format(Locale.US, "%.1f", floored);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /**
     * Masks a user name for public lists: the first and last characters stay and the middle is
     * replaced by "***", e.g. "Johnson" gives "J***n". Two characters give "J*", one stays as
     * it is, and null gives "".
     */
    public static String markString(String s) {
        if (isEmpty(s)) {
            return "";
        }
        if (s.length() == 1) {
            return s;
        }
        if (s.length() == 2) {
            return s.charAt(0) + "*";
        }
        return s.charAt(0) + "***" + s.charAt(s.length() - 1);
    }
}
