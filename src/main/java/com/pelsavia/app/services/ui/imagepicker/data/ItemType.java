/*
 * View type constants for camera, image and video, with the values 1, 2 and 3.
 */
package com.pelsavia.app.services.ui.imagepicker.data;

public class ItemType {
    public static final int ITEM_TYPE_CAMERA = 1;
    public static final int ITEM_TYPE_IMAGE = ITEM_TYPE_CAMERA + 1;

    public static final int ITEM_TYPE_VIDEO = ITEM_TYPE_IMAGE + 1;
}
