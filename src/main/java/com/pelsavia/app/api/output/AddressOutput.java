/*
 * Carries one saved address. Most fields have both a getter and a setter, so an instance can be
 * read from a response or filled field by field. A few go one way only: cityInfo, detailAddr and
 * type can be set but not read back, while validAddress, invalidAddressReason and recommendAddress
 * can be read but not set. Boxed fields read null until filled, and the primitive validAddress
 * reads 0.
 */
package com.pelsavia.app.api.output;

/**
 * One saved address of the user, as the address list, checkout and order screens show it.
 */
public class AddressOutput extends BaseOutput {

    /**
     * Boxed Long, so an address with no id reads null rather than 0.
     */
    private Long id;
    private String firstName;
    private String lastName;
    /**
     * Held apart from mobile, so the calling code and the local number are stored and set
     * separately.
     */
    private String mobileAreaCode;
    private String mobile;
    private String email;
    /**
     * Code and name of both country and state are kept side by side, and setting one does not
     * update the other.
     */
    private String countryCode;
    private String countryName;
    private String stateCode;
    private String stateName;
    private String city;
    /**
     * Can be set but not read back through this class, unlike city.
     */
    private String cityInfo;
    private String address1;
    private String address2;
    /**
     * Set-only, like cityInfo; address1 and address2 keep their own getters and setters.
     */
    private String detailAddr;
    private String zipCode;
    /**
     * Boxed Integer with a setter and no getter, so it reads null until set.
     */
    private Integer type;
    /**
     * 1 marks the default address, 0 any other.
     */
    private Byte isDefault;
    /**
     * 10 when it is also the billing address, 20 when not.
     */
    private Byte billingAddress;
    /**
     * Primitive int with a getter and no setter, so it stays 0 unless something outside the class
     * fills it.
     */
    private int validAddress;
    /**
     * The class sets no link to validAddress, so a reason may be present or null whatever
     * validAddress holds.
     */
    private String invalidAddressReason;
    /**
     * Nested AddressListRecommendItemOutput, read-only here and null when absent.
     */
    private AddressListRecommendItemOutput recommendAddress;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityInfo(String cityInfo) {
        this.cityInfo = cityInfo;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Byte getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Byte isDefault) {
        this.isDefault = isDefault;
    }

    public Byte getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Byte billingAddress) {
        this.billingAddress = billingAddress;
    }

    public int getValidAddress() {
        return validAddress;
    }

    public String getInvalidAddressReason() {
        return invalidAddressReason;
    }

    public AddressListRecommendItemOutput getRecommendAddress() {
        return recommendAddress;
    }
}
