package com.pelsavia.app.api.input;

/**
 * Asks for the banners of a page; type names the page.
 */
public class BannerInput extends BaseInput {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
