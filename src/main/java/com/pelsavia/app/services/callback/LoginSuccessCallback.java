package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.output.LoginResultOutput;

/**
 * Login finished; type tells which way (0 or 1) the login went.
 */
public interface LoginSuccessCallback {
    void callback(int type, LoginResultOutput data);
}
