/*
 * Two payment sub-product variants, DIRECT being the configuration default.
 */
package com.selvito.checkout.api;

public enum SubProductType {
    DIRECT,
    TOKEN
}
