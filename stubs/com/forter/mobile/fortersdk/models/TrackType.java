/*
 * Stand-in for the Forter SDK (com.forter.mobile.fortersdk): kinds of user action.
 */
package com.forter.mobile.fortersdk.models;

public enum TrackType {
    ACCEPTED_TOS, ACCOUNT_ID_ADDED, ACCOUNT_LOGIN, ACCOUNT_LOGOUT, ADD_TO_CART, PAYMENT_INFO, REMOVE_FROM_CART, SEARCH_QUERY
}
