/*
 * Holds the signed-in user's profile as fields: the user id, names, contact numbers, email,
 * birthday, head image, invite codes and an overdue flag. The nickname is the only field with a
 * setter, and the id is set only through the constructor.
 */
package com.pelsavia.app.api.output;

/**
 * The signed-in user's profile.
 */
public class UserInfoOutput extends BaseOutput {

    private long userId;
    private String nickName;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String mobile;
    private String whatsapp;
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String birthday;
    private String headImg;
    private String inviteCode;
    private String otherInviteCode;
    private boolean overdue;

    /**
     * Leaves userId at 0 and every other field null or false.
     */
    public UserInfoOutput() {
    }

    /**
     * Sets only the id; all other fields keep their defaults of null or false.
     */
    public UserInfoOutput(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The only setter in the class, so the nickname is the only field that can change after
     * construction.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getOtherInviteCode() {
        return otherInviteCode;
    }

    /**
     * Returns the primitive field, so the result is false unless the field was set.
     */
    public boolean getOverdue() {
        return overdue;
    }
}
