/*
 * Holds three strings, encryption, finalKey and secureKey, in a plain BaseInput bean. It does no
 * encryption or key handling itself, and each field stays null until its setter runs.
 */
package com.pelsavia.app.api.input;

public class EncryptInput extends BaseInput {

    private String encryption;
    private String finalKey;
    private String secureKey;

    public String getEncryption() {
        return encryption;
    }

    public String getFinalKey() {
        return finalKey;
    }

    public String getSecureKey() {
        return secureKey;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setFinalKey(String finalKey) {
        this.finalKey = finalKey;
    }

    public void setSecureKey(String secureKey) {
        this.secureKey = secureKey;
    }
}
