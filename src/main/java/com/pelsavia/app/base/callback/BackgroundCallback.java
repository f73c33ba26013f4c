/*
 * Single-method callback that receives a string result.
 */
package com.pelsavia.app.base.callback;

public interface BackgroundCallback {

    void callback(String data);

}
