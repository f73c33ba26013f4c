/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker), CropImageView: only its Style, the shape of
 * the crop frame, is used (cropping itself is not offered, see ImagePicker).
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
