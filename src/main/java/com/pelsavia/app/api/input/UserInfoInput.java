/*
 * Holds profile fields to change, all strings, from names and gender to birthday, head image,
 * currency, country code and language.
 */
package com.pelsavia.app.api.input;

/**
 * Changes the user's profile; fields left null are not changed.
 */
public class UserInfoInput extends BaseInput {

    private String nickName;
    private String firstName;
    private String lastName;
    private String gender;
    /**
     * birthday is kept as a string, so its format is whatever the caller sets.
     */
    private String birthday;
    private String headImg;
    private String currency;
    private String countryCode;
    private String language;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * firstName and lastName are the only fields with getters, so they are the only ones this
     * class lets callers read back.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
