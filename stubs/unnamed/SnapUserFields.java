/*
 * Stand-in for Snap Login Kit (com.snap.loginkit), a set of profile fields (of a user data
 * request), under the name the code uses.
 */
package unnamed;

public class SnapUserFields {

    final boolean displayName;
    final boolean externalId;

    private SnapUserFields(Builder builder) {
        this.displayName = builder.displayName;
        this.externalId = builder.externalId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private boolean displayName;
        private boolean externalId;

        public Builder withDisplayName() {
            displayName = true;
            return this;
        }

        public Builder withExternalId() {
            externalId = true;
            return this;
        }

        public SnapUserFields build() {
            return new SnapUserFields(this);
        }
    }
}
