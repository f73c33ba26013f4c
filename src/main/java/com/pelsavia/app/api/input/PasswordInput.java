/*
 * Holds the old and new password strings; each stays null until its setter runs, and nothing here
 * reads them.
 */
package com.pelsavia.app.api.input;

/**
 * Changes the password; both are sent hashed.
 */
public class PasswordInput extends BaseInput {

    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
