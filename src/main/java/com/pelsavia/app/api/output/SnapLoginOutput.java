/*
 * Holds an external id, a display name and an avatar URL. The three-argument constructor is the
 * only way these fields are set, and the class has no getters.
 */
package com.pelsavia.app.api.output;

/**
 * The Snapchat account sent with a third-party sign-in.
 */
public class SnapLoginOutput extends BaseOutput {

    private String externalId;
    private String displayName;
    private String avatarUrl;

    /**
     * Leaves all three fields null.
     */
    public SnapLoginOutput() {
    }

    public SnapLoginOutput(String externalId, String displayName, String avatarUrl) {
        this.externalId = externalId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }
}
