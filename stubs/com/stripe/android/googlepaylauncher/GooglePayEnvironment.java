/*
 * Stand-in for Stripe Android (com.stripe.android): the Google Pay environment.
 */
package com.stripe.android.googlepaylauncher;

public enum GooglePayEnvironment {
    Production, Test
}
