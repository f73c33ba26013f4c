/*
 * Bundles what a send-phone-code request supplies: country name and code, the national dialing
 * code, the number with its prefix, a length rule and length text, plus a nested encryption model.
 * Every value is a string or an object stored as given; nothing here validates, joins or parses
 * them.
 */
package com.pelsavia.app.api.input;

public class SendPhoneCodeInput extends BaseInput {
    private String countryName;
    private String countryCode;
    private String phoneNationalCode;
    /**
     * The number is held apart from phoneNationalCode and phoneNumberPrefix; this class does not
     * combine them.
     */
    private String phoneNumber;
    private String phoneNumberPrefix;
    /**
     * Kept as a String, so any numeric limit must be parsed by whoever reads it; no conversion
     * happens here.
     */
    private String phoneNumberLengthLimit;
    private String phoneNumberLengthText;
    /**
     * Nested object reference, null until setEncryptModel is called.
     */
    private EncryptInput encryptModel;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public EncryptInput getEncryptModel() {
        return encryptModel;
    }

    public String getPhoneNationalCode() {
        return phoneNationalCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumberLengthLimit() {
        return phoneNumberLengthLimit;
    }

    public String getPhoneNumberLengthText() {
        return phoneNumberLengthText;
    }

    public String getPhoneNumberPrefix() {
        return phoneNumberPrefix;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setEncryptModel(EncryptInput encryptModel) {
        this.encryptModel = encryptModel;
    }

    public void setPhoneNationalCode(String phoneNationalCode) {
        this.phoneNationalCode = phoneNationalCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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
}
