/*
 * Stand-in for the Klarna In-App SDK (not served), SdkEvents: names of the SDK's analytics
 * events.
 */
package com.selviren.mobile.sdk.analytics.events;

public final class SdkEvents {

    private SdkEvents() {
    }

    public static final class Name {
        public static final String CARD_SCANNING_SUCCESS = "cardScanningSuccess";
        public static final String CARD_SCANNING_EXPIRATION_DETECTED = "cardScanningExpirationDetected";
        public static final String CARD_SCANNING_CLOSED_BY_USER = "cardScanningClosedByUser";
        public static final String CARD_SCANNING_PERMISSION_REJECTED = "cardScanningPermissionRejected";

        private Name() {
        }
    }
}
