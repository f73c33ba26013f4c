/*
 * Describes one country entry for phone-number input: country code and name, national code, number
 * prefix, a length limit and its display text, an index letter and two flags.
 */
package com.pelsavia.app.api.output;

public class PhoneCodeOutput extends BaseOutput {
    /**
     * Primitive booleans that start false. Under JavaBeans naming, the isSelect/setSelect and
     * isLetterInfo/setLetterInfo pairs expose them as select and letterInfo.
     */
    private boolean isSelect;
    private boolean isLetterInfo;
    /**
     * 国家代码
     */
    private String countryCode;

    private String countryName;

    private String phoneNationalCode;

    /**
     * 国家电话长度
     */
    private String phoneNumberLengthLimit;
    /**
     * 文本
     */
    private String phoneNumberLengthText;
    /**
     * 前缀
     */
    private String phoneNumberPrefix;

    /**
     * 字母
     */
    private String letter;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLetter() {
        return letter;
    }

    public String getPhoneNationalCode() {
        return phoneNationalCode;
    }

    /**
     * The limit is a String, not a number, so a caller checking a phone number's length must parse
     * it first; nothing here validates its content.
     */
    public String getPhoneNumberLengthLimit() {
        return phoneNumberLengthLimit;
    }

    public String getPhoneNumberLengthText() {
        return phoneNumberLengthText;
    }

    /**
     * Returned exactly as stored; it is not checked against phoneNationalCode or combined with it
     * here.
     */
    public String getPhoneNumberPrefix() {
        return phoneNumberPrefix;
    }

    public boolean isLetterInfo() {
        return isLetterInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * letter is a full String, not a char, so nothing limits it to one character.
     */
    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setLetterInfo(boolean letterInfo) {
        isLetterInfo = letterInfo;
    }

    public void setPhoneNationalCode(String phoneNationalCode) {
        this.phoneNationalCode = phoneNationalCode;
    }

    public void setPhoneNumberLengthLimit(String phoneNumberLengthLimit) {
        this.phoneNumberLengthLimit = phoneNumberLengthLimit;
    }

    public void setPhoneNumberLengthText(String phoneNumberLengthText) {
        this.phoneNumberLengthText = phoneNumberLengthText;
    }

    public void setPhoneNumberPrefix(String phoneNumberPrefix) {
        this.phoneNumberPrefix = phoneNumberPrefix;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
