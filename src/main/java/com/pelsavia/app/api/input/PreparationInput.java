/*
 * Carries a single show detail id string for a preparation request, on top of BaseInput.
 */
package com.pelsavia.app.api.input;

public class PreparationInput extends BaseInput {
    private String showDetailId;

    public String getShowDetailId() {
        return showDetailId;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }
}
