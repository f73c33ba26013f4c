/*
 * Stand-in for CardScan (com.getbouncer.cardscan.base): card networks, with the name shown to
 * the user.
 */
package com.getbouncer.cardscan.base;

public enum CardNetwork {
    VISA("Visa"),
    MASTERCARD("Mastercard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    JCB("JCB"),
    DINERS_CLUB("Diners Club"),
    UNIONPAY("UnionPay"),
    UNKNOWN("Unknown");

    private final String displayName;

    CardNetwork(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
