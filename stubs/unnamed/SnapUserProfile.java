/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), the signed-in user's profile, under the name
 * the code uses.
 */
package unnamed;

public class SnapUserProfile {

    private final String displayName;
    private final String externalId;
    private final SnapBitmoji bitmoji;

    public SnapUserProfile(String displayName, String externalId, SnapBitmoji bitmoji) {
        this.displayName = displayName;
        this.externalId = externalId;
        this.bitmoji = bitmoji;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExternalId() {
        return externalId;
    }

    /**
     * Null when the user has no Bitmoji (or it was not requested).
     */
    public SnapBitmoji getBitmoji() {
        return bitmoji;
    }
}
