/*
 * Carries a public key string with its version string as two plain fields. Nothing in this class
 * decodes or checks either value.
 */
package com.pelsavia.app.api.output;

public class EncryptionOutput extends BaseOutput{
    private String publicKey;
    private String version;

    public String getPublicKey() {
        return publicKey;
    }

    public String getVersion() {
        return version;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
