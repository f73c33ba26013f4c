/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), the result of a user data request, under the
 * name the code uses.
 */
package unnamed;

public class SnapUserDataResult {

    private final SnapLoginData data;

    SnapUserDataResult(SnapLoginData data) {
        this.data = data;
    }

    /**
     * Null when the account has no data.
     */
    public SnapLoginData getData() {
        return data;
    }
}
