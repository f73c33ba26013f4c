package com.pelsavia.app.api.input;

/**
 * Asks for the pop-ups of a place; countryChanged tells that the user has just changed country.
 */
public class PopUpInput extends BaseInput {

    private boolean countryChanged;

    public void setCountryChanged(boolean countryChanged) {
        this.countryChanged = countryChanged;
    }
}
