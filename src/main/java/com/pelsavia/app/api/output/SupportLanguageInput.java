package com.pelsavia.app.api.output;

/**
 * Asks for the currencies or languages of a country.
 */
public class SupportLanguageInput extends BaseOutput {

    private String countryCode;
    private String countryName;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
