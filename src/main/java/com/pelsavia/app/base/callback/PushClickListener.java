/*
 * Listener invoked when a push notification is clicked.
 */
package com.pelsavia.app.base.callback;

public interface PushClickListener {
    void onPushClick();
}
