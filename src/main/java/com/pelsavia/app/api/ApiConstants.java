/*
 * Holds one shared string constant, whose value matches its own name.
 */
package com.pelsavia.app.api;

public class ApiConstants {

    public static final String PUBLIC_KEY = "PUBLIC_KEY";
}
