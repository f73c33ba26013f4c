/*
 * Collects every input a login or sign-up call might use: credentials, codes and captcha,
 * third-party tokens and user info, invitation codes, name and birthday fields, a mobile area code
 * and several numeric type fields. The accessors only store and return values, so which fields a
 * given login path requires is left to the caller. Numeric fields read as 0 when unset, and all
 * others read as null.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.SnapLoginOutput;

/**
* 登录
*
*/
public class LoginInput extends BaseInput {

    /**
     * Paired with accessTokenSecret; the two are set independently, and nothing here checks that
     * both are present.
     */
    private String accessToken;
    private String accessTokenSecret;

    private String birthday;

    private String captcha;

    private String code;

    /**
     * Nested EncryptInput object, stored by reference and null unless set.
     */
    private EncryptInput encryptModel;

    private String firstName;

    private String inviteCode;

    /**
     * Held separately from inviteCode; setting one does not fill the other.
     */
    private String invitordCode;

    private String lastName;

    /**
     * Primitive int, 0 when unset; it is a different field from type, and the two are never
     * reconciled here.
     */
    private int loginType;

    private String mobileAreaCode;

    private String nickName;

    /**
     * Stored and returned as a plain String, exactly as supplied.
     */
    private String password;

    /**
     * A byte, so only values from -128 to 127 fit; a wider int must be cast before setTerminal and
     * wraps if out of range, for example 200 becomes -56.
     */
    private byte terminal;

    /**
     * SnapLoginOutput object, stored by reference and null until set.
     */
    private SnapLoginOutput thirdUserInfo;

    private String token;

    /**
     * Also 0 when unset, which the class does not distinguish from an explicit 0.
     */
    private int type;

    private String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EncryptInput getEncryptModel() {
        return encryptModel;
    }

    public void setEncryptModel(EncryptInput encryptModel) {
        this.encryptModel = encryptModel;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInvitordCode() {
        return invitordCode;
    }

    public void setInvitordCode(String invitordCode) {
        this.invitordCode = invitordCode;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
       this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public byte getTerminal() {
        return terminal;
    }

    public void setTerminal(byte terminal) {
        this.terminal = terminal;
    }

    public SnapLoginOutput getThirdUserInfo() {
        return thirdUserInfo;
    }

    public void setThirdUserInfo(SnapLoginOutput thirdUserInfo) {
        this.thirdUserInfo = thirdUserInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
