/*
 * Stand-in for the Klarna In-App SDK (not served), ConfigConstants of its configuration: the
 * regions Klarna serves from.
 */
package com.selviren.mobile.sdk.core.io.configuration.model;

public final class ConfigConstants {

    private ConfigConstants() {
    }

    /**
     * Europe, North America, Oceania.
     */
    public enum Region {
        EU,
        NA,
        OC
    }
}
