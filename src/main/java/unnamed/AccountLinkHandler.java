package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/**
 * Links the credential of an identity provider response with a pending credential
 * and posts the result.
 */
public class AccountLinkHandler extends BaseViewModel2 {

    public String providerId;

    public AuthCredential pendingCredential;

    public AccountLinkHandler(Application application) {
        super(application);
    }

    /**
     * Checks if there is any pending credential stored.
     *
     * @return true if has any stored credential, false otherwise.
     */
    public boolean hasPendingCredential() {
        return pendingCredential != null;
    }

    public final boolean canLinkProvider(String provider) {
        return AuthUI.f.contains(provider)
                && pendingCredential != null
                && getAuth().getCurrentUser() != null
                && !getAuth().getCurrentUser().isAnonymous();
    }

    public final boolean isEmailOrPhone(String provider) {
        return TextUtils.equals(provider, "password") || TextUtils.equals(provider, "phone");
    }

    /**
     * Sets the pending credential that will be linked to the account.
     *
     * @param credential the intended credential
     * @param accountType the account type
     */
    public void setPendingCredential(AuthCredential credential, String accountType) {
        this.providerId = accountType;
        this.pendingCredential = credential;
    }

    /**
     * Links an account with the pending credential. The result is sent via
     * {@link #postResult(Resource)}.
     *
     * @param response the response containing the credentials to sign in with.
     */
    public void linkAccount(final IdpResponse response) {
        if (!response.y()) {
            postResult(Resource.forFailure(response.l()));
            return;
        }

        if (isEmailOrPhone(response.s())) {
            throw new IllegalStateException(
                    "This handler cannot be used to link email or phone providers."
            );
        }

        if (providerId != null && !providerId.equals(response.k())) {
            postResult(Resource.forFailure(new FirebaseUiException(6)));
            return;
        }

        postResult(Resource.forLoading());

        // Link the pending credential to the current user.
        if (canLinkProvider(response.s())) {
            getAuth().getCurrentUser()
                    .linkWithCredential(pendingCredential)
                    .addOnSuccessListener(result -> handleLinkSuccess(response, result))
                    .addOnFailureListener(e -> postResult(Resource.forFailure(e)));
            return;
        }

        final CredentialHelper helper = CredentialHelper.getInstance();
        final AuthCredential credential = CredentialUtils.getAuthCredential(response);
        if (helper.canUpgradeAnonymous(getAuth(), (FlowParameters) getArguments())) {
            if (pendingCredential == null) {
                handleCredentialSuccess(credential);
                return;
            }

            helper.validateCredential(credential, pendingCredential, (FlowParameters) getArguments())
                    .addOnSuccessListener(result -> handleCredentialSuccess(credential))
                    .addOnFailureListener(e -> postResult(Resource.forFailure(e)));
            return;

        }

        // Sign in, then link the pending credential if there is one
        getAuth().signInWithCredential(credential)
                .continueWithTask(task -> {
                    final AuthResult result = task.getResult();

                    if (pendingCredential == null) {
                        return Tasks.forResult(result);
                    }

                    return result.getUser()
                            .linkWithCredential(pendingCredential)
                            .continueWith(task2 -> task2.isSuccessful() ? task2.getResult() : result);
                })
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        handleLinkSuccess(response, task.getResult());
                    } else {
                        postResult(Resource.forFailure(task.getException()));
                    }
                });
    }
}
