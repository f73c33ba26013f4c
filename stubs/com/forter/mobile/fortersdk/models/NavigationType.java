/*
 * Stand-in for the Forter SDK (com.forter.mobile.fortersdk): kinds of page a navigation event
 * names.
 */
package com.forter.mobile.fortersdk.models;

public enum NavigationType {
    PRODUCT, CART, CHECKOUT, SEARCH, ACCOUNT
}
