/*
 * Stand-in for Android's Credential Manager (androidx.credentials.CredentialManager.create), under
 * the name the code uses: hands out the sign-in client, CredentialClient. Under Robolectric the
 * device has no credential service, so the served library's request would never be answered.
 */
package unnamed;

import android.content.Context;

public class CredentialManager {

    public static CredentialClient create(Context context) {
        return new CredentialClient();
    }
}
