package com.pelsavia.app.api.input;

/**
 * Asks for the states of a country.
 */
public class AreaInput extends BaseInput {

    private String countryCode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
