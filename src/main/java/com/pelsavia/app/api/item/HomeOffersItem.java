/*
 * A list row that adds a title and a type string to the row type and data it inherits.
 */
package com.pelsavia.app.api.item;

public class HomeOffersItem<T> extends MultiItem<T> {

    private String title;
    private String type;

    public HomeOffersItem(int itemType) {
        super(itemType);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
