/*
 * Stand-in for Google Pay (play-services-wallet, com.google.android.gms.wallet), WalletConstants:
 * the Google Pay environments.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
