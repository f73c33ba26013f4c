/*
 * Holds one hint string for each address form field. There is no setter and no constructor
 * argument, so code outside the class can fill the fields only by reflection, and otherwise they
 * read null.
 */
package com.pelsavia.app.api.output;

/**
 * Per-country hints for the address form fields.
 */
public class AddressHintOutput extends BaseOutput {

    private String address;
    /**
     * Kept apart from address, so the search box and the address line can carry different hints.
     */
    private String addressSearch;
    private String city;
    private String state;
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public String getAddressSearch() {
        return addressSearch;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }
}
