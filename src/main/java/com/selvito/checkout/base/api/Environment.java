package com.selvito.checkout.base.api;

/**
 * the Envirment of api responsible sandbox or production
 */
public enum Environment {
    /**
     * Given to ApiClient through the config to choose where API calls go.
     */
    SANDBOX, PRODUCTION
}
