/*
 * Holds the contact details bound to a user, namely email, phone number, country code and area
 * code, along with whether a popup should be shown and which type. Each field has one getter and
 * one setter with no checks or logic, so values stay exactly as set.
 */
package com.pelsavia.app.api.output;

public class UserBindInfoOutput extends BaseOutput {
    //用户邮箱地址
    private String email;

    //国家区号
    private String countryCode;

    //用户手机号区号
    private String mobileAreaCode;

    //是否需要弹出框
    private boolean hasPopup;

    //弹窗类型
    private int popUpType;

    //手机号
    private String phoneNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Returns 0 when never set, because int fields default to zero.
     */
    public int getPopUpType() {
        return popUpType;
    }

    /**
     * Because the is- prefix sits on the full field name, bean-style tools see this property as
     * hasPopup.
     */
    public boolean isHasPopup() {
        return hasPopup;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasPopup(boolean hasPopup) {
        this.hasPopup = hasPopup;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPopUpType(int popUpType) {
        this.popUpType = popUpType;
    }
}
