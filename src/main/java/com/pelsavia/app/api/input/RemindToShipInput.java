/*
 * Carries only a show detail id string for a remind-to-ship request, extending BaseInput.
 */
package com.pelsavia.app.api.input;

public class RemindToShipInput extends BaseInput {
    private String showDetailId;

    public String getShowDetailId() {
        return showDetailId;
    }

    public void setShowDetailId(String showDetailId) {
        this.showDetailId = showDetailId;
    }
}
