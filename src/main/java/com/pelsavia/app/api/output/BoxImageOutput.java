package com.pelsavia.app.api.output;

/**
 * A box found in an image, in the image's pixels: top-left and bottom-right corners.
 */
public class BoxImageOutput extends BaseOutput {

    private int leftX;
    private int leftY;
    private int rightX;
    private int rightY;

    public int getLeftX() {
        return leftX;
    }

    public int getLeftY() {
        return leftY;
    }

    public int getRightX() {
        return rightX;
    }

    public int getRightY() {
        return rightY;
    }
}
