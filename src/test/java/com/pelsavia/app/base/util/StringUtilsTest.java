package com.pelsavia.app.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The sold count on product cards and the product page ("1.2k sold").
 */
public class StringUtilsTest {

    /** Thousands and millions get one decimal, rounded down so a count is never overstated. */
    @Test
    public void soldCountShortensToKAndM() {
        assertEquals("999", StringUtils.getSoldString(999));
        assertEquals("1k", StringUtils.getSoldString(1000));
        assertEquals("1.9k", StringUtils.getSoldString(1999));
        assertEquals("999.9k", StringUtils.getSoldString(999999));
        assertEquals("2.5m", StringUtils.getSoldString(2500000));
    }
}
