/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), the user's Bitmoji, under the name the code
 * uses.
 */
package unnamed;

public class SnapBitmoji {

    private final String avatarUrl;

    public SnapBitmoji(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
