/*
 * Wraps a list of ShipCalInput entries so several shipping calculations travel in one request; the
 * list is stored by reference.
 */
package com.pelsavia.app.api.input;

import java.util.List;

public class ShipCalsInput extends BaseInput {
    private List<ShipCalInput> feightVOs;

    public List<ShipCalInput> getFeightVOs() {
        return feightVOs;
    }

    public void setFeightVOs(List<ShipCalInput> feightVOs) {
        this.feightVOs = feightVOs;
    }
}
