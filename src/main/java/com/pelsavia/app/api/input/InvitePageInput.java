package com.pelsavia.app.api.input;

/**
 * Asks for the invite page of a code, or binds the user to the inviter of a code.
 */
public class InvitePageInput extends BaseInput {

    private String inviteCode;

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
