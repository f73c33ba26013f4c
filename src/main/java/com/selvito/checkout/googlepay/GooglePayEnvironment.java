/*
 * Pairs each checkout environment with the Google Pay wallet environment constant that getValue
 * returns.
 */
package com.selvito.checkout.googlepay;

import com.google.android.gms.wallet.WalletConstants;

public enum GooglePayEnvironment {
  PRODUCTION(WalletConstants.ENVIRONMENT_PRODUCTION),
  TEST(WalletConstants.ENVIRONMENT_TEST);

  private int environment;

  GooglePayEnvironment(int environment) {
    this.environment = environment;
  }

  public int getValue() {
    return environment;
  }
}
