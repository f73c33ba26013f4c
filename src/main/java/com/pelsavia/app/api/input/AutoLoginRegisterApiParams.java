/*
 * Holds an email and a registerType string with plain accessors. Unlike its siblings it extends
 * nothing, so it does not pick up Serializable from BaseInput.
 */
package com.pelsavia.app.api.input;

public  class  AutoLoginRegisterApiParams {


    private String email;
    private String registerType;

    public String getEmail() {
        return this.email;
    }

    public String getRegisterType() {
        return this.registerType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }
}
