package com.pelsavia.app.base.util;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) for the crypto utils of this package.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    /**
     * Line breaks and other whitespace in the input are ignored.
     */
    public static byte[] decode(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
