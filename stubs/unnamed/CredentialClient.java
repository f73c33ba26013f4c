/*
 * Stand-in for Android's Credential Manager client, under the name the code uses. No Google
 * account is on the device: a credential request answers cancelled (onError) unless a test has
 * set an account first with setSignInResult(..); then it answers that account's Google ID token
 * credential. Clearing the credential state always succeeds.
 */
package unnamed;

import android.app.Activity;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

public class CredentialClient {

    private static String signInId;
    private static String signInIdToken;

    /**
     * Test hook: the Google account (its e-mail and ID token) the next requests answer; a null
     * token makes them cancelled again.
     */
    public static synchronized void setSignInResult(String id, String idToken) {
        signInId = id;
        signInIdToken = idToken;
    }

    public void getCredentialAsync(Activity activity, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, final CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        final String id;
        final String idToken;
        synchronized (CredentialClient.class) {
            id = signInId;
            idToken = signInIdToken;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (idToken == null) {
                    callback.onError(new GetCredentialCancellationException("no account chosen"));
                } else {
                    callback.onResult(new GetCredentialResponse(new GoogleIdTokenCredential.Builder()
                            .setId(id).setIdToken(idToken).build()));
                }
            }
        });
    }

    public void clearCredentialStateAsync(ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor,
                                          final CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(null);
            }
        });
    }
}
