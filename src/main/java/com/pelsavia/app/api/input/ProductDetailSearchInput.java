/*
 * An item id and type pair with a toString for logging. Unlike most inputs here, it does not
 * extend BaseInput.
 */
package com.pelsavia.app.api.input;

public class ProductDetailSearchInput {

    /**
     * These fields are package-private, so classes in this package can read them directly without
     * the getters.
     */
    long itemId;
    int type;

    public long getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setType(int type) {
        this.type = type;

    }

    @Override
    public String toString() {
        return "ProductDetailSearchInput{" +
                "itemId=" + itemId +
                ", type=" + type +
                '}';
    }
}
