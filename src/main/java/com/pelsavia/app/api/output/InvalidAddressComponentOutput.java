/*
 * Names one address component and the reason it was judged invalid. Both are plain string fields
 * with getters and setters.
 */
package com.pelsavia.app.api.output;

public class InvalidAddressComponentOutput extends BaseOutput {
    private String invalidReason;
    private String name;

    public String getInvalidReason() {
        return invalidReason;
    }

    public String getName() {
        return name;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public void setName(String name) {
        this.name = name;
    }
}
