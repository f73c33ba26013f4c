/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), a user data request (which profile fields to
 * fetch), under the name the code uses.
 */
package unnamed;

public class SnapLoginRequest {

    private final boolean bitmoji;
    private final boolean displayName;
    private final boolean externalId;

    private SnapLoginRequest(Builder builder) {
        this.bitmoji = builder.bitmoji;
        this.displayName = builder.displayName;
        this.externalId = builder.externalId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The profile with only the requested fields.
     */
    SnapUserProfile select(SnapUserProfile profile) {
        return new SnapUserProfile(displayName ? profile.getDisplayName() : null,
                externalId ? profile.getExternalId() : null,
                bitmoji ? profile.getBitmoji() : null);
    }

    public static class Builder {

        private boolean bitmoji;
        private boolean displayName;
        private boolean externalId;

        public Builder withBitmoji() {
            bitmoji = true;
            return this;
        }

        public Builder withDisplayName() {
            displayName = true;
            return this;
        }

        public Builder withExternalId() {
            externalId = true;
            return this;
        }

        /**
         * Adds the given fields to the request.
         */
        public Builder withFields(SnapUserFields fields) {
            displayName |= fields.displayName;
            externalId |= fields.externalId;
            return this;
        }

        public SnapLoginRequest build() {
            return new SnapLoginRequest(this);
        }
    }
}
