/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), its user data callback, under the name the
 * code uses.
 */
package unnamed;

import com.snap.loginkit.exceptions.UserDataException;

public interface SnapLoginCallback {

    void onSuccess(SnapUserDataResult result);

    void onFailure(UserDataException exception);
}
