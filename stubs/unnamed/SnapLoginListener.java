/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), its login result callback, under the name the
 * code uses.
 */
package unnamed;

import com.snap.loginkit.exceptions.LoginException;

public interface SnapLoginListener {

    void onStart();

    /**
     * @param accessToken the granted token
     */
    void onSuccess(String accessToken);

    void onFailure(LoginException exception);
}
