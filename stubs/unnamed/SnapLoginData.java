/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), the data of a user data result, under the name
 * the code uses.
 */
package unnamed;

public class SnapLoginData {

    private final SnapUserProfile profile;

    SnapLoginData(SnapUserProfile profile) {
        this.profile = profile;
    }

    public SnapUserProfile getProfile() {
        return profile;
    }
}
