/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), its login client, under the name the code uses.
 * No Snapchat is reached: a login answers cancelled (onFailure) unless a test has set the
 * account first with setSignInResult(..); then it answers that account's token, and user data
 * requests answer its profile.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.snap.loginkit.exceptions.LoginException;
import com.snap.loginkit.exceptions.UserDataException;

public class SnapLoginClient {

    private static String signInToken;
    private static SnapUserProfile signInProfile;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String accessToken;

    /**
     * Test hook: the account the next logins sign in to (null token: logins are cancelled again).
     */
    public static synchronized void setSignInResult(String accessToken, SnapUserProfile profile) {
        signInToken = accessToken;
        signInProfile = profile;
    }

    /**
     * Starts a login; the listener hears onStart at once, then onSuccess(token) or onFailure.
     */
    public void startLogin(final SnapLoginListener listener) {
        listener.onStart();
        final String token;
        synchronized (SnapLoginClient.class) {
            token = signInToken;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    listener.onFailure(new LoginException("login cancelled"));
                } else {
                    accessToken = token;
                    listener.onSuccess(token);
                }
            }
        });
    }

    /**
     * Whether a login has succeeded (and the client was not released since).
     */
    public boolean isAuthorized() {
        return accessToken != null;
    }

    /**
     * Fetches the fields the request asks for of the signed-in user.
     */
    public void requestUserData(final SnapLoginRequest request, final SnapLoginCallback callback) {
        final SnapUserProfile profile;
        synchronized (SnapLoginClient.class) {
            profile = signInProfile;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null) {
                    callback.onFailure(new UserDataException("not logged in"));
                    return;
                }
                callback.onSuccess(new SnapUserDataResult(profile == null ? null : new SnapLoginData(request.select(profile))));
            }
        });
    }

    /**
     * Drops the session and the answers still on their way.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        accessToken = null;
    }
}
