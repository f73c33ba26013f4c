/*
 * Stand-in for the Forter SDK (com.forter.mobile.fortersdk): kinds of account id.
 */
package com.forter.mobile.fortersdk.models;

public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID, GOOGLE_ID, FACEBOOK_ID
}
