/*
 * Declares an empty public class with no fields, methods or supertype beyond Object.
 */
package com.pelsavia.app.network.callback;

public class RequestTimeCallback {
}
