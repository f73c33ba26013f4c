package com.pelsavia.app.api.output;

/**
 * A rectangle sent to a web page, in dp.
 */
public class RectOutput extends BaseOutput {

    private int height;

    public void setHeight(int height) {
        this.height = height;
    }
}
