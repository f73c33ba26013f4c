/*
 * MultiItem subtype for a description list, whose int type chooses a specification block (1) or an
 * image (2).
 */
package com.pelsavia.app.api.item;

public class DescriptionItem<T> extends MultiItem<T> {
    public static final int DESCRIPTION_SPECIFICATION_INFO = 1;
    public static final int DESCRIPTION_IMAGE = 2;

    public DescriptionItem(int itemType) {
        super(itemType);
    }
}
