/*
 * Outcome of a third-party sign-in; both results carry the login type that produced them.
 */
package com.pelsavia.app.services.callback;

import com.google.firebase.auth.FirebaseUser;

/**
 * Result of a third-party login (ThirdPartLoginManager).
 */
public interface ThirdPartCallback {
    void success(int loginType, String accessToken, String fbId, FirebaseUser user);
    void failed(int loginType, int errorCode, String errorMsg);
}
