/*
 * Holds the contact details and type codes of a bind reach info request: country code, email,
 * mobile area code and phone number as strings, plus three int codes. Every accessor reads or
 * assigns one field without checks, and the class is Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public  class  BindReachInfoInput extends BaseInput {

    private String countryCode;
    private String email;
    private String mobileAreaCode;
    private String phoneNumber;
    /**
     * popUpType, reachBusinessType and reachType are primitives, so a request that omits them
     * reads 0 rather than null, and a caller cannot tell 0 from unset.
     */
    private int popUpType;
    private int reachBusinessType;
    private int reachType;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getEmail() {
        return this.email;
    }

    public String getMobileAreaCode() {
        return this.mobileAreaCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public int getPopUpType() {
        return this.popUpType;
    }

    public int getReachBusinessType() {
        return this.reachBusinessType;
    }

    public int getReachType() {
        return this.reachType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setReachBusinessType(int reachBusinessType) {
        this.reachBusinessType = reachBusinessType;
    }

    public void setReachType(int reachType) {
        this.reachType = reachType;
    }
}
