/*
 * Stand-in for SimpleCropView (com.isseiaoki.simplecropview, the app's fork), FreeCropImageView:
 * only its CropMode, the crop frame mode handed to the image picker, is used.
 */
package com.isseiaoki.simplecropview;

public class FreeCropImageView {

    public enum CropMode {
        /**
         * A crop frame of any size and ratio.
         */
        FREE
    }
}
