/*
 * Holds one primitive int, popupBusinessPageType, which reads 0 until set. The class is
 * Serializable through BaseInput.
 */
package com.pelsavia.app.api.input;

public  class  CheckBindInput extends BaseInput {

    private int popupBusinessPageType;

    public int getPopupBusinessPageType() {
        return this.popupBusinessPageType;
    }

    public void setPopupBusinessPageType(int popupBusinessPageType) {
        this.popupBusinessPageType = popupBusinessPageType;
    }
}
