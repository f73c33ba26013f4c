package com.pelsavia.app.base.vo;

import java.io.Serializable;

/**
 * Sent by a web page to show or hide the floating cart button.
 */
public class CartFabInfo implements Serializable {

    private boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
