package com.pelsavia.app.services.callback;

/**
 * Run by WindowTokenUtils once the window has a token, so a popup can be shown.
 */
public interface GoodTokenCallback {
    void onActive();
}
