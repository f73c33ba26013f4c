package com.pelsavia.app.base.util;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public final class RegexUtils {

    /**
     * name@domain.tld: no spaces, one @, and a dot in the domain part.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+%-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && input.length() > 0 && EMAIL.matcher(input).matches();
    }
}
