package com.pelsavia.app.api.input;

/**
 * Asks for the address form hints of a country.
 */
public class AddressHintInput extends BaseInput {

    private String countryCode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
