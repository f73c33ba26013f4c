/*
 * Names a shop board request by shop name and store id, both strings that stay null until set.
 */
package com.pelsavia.app.api.input;

public class ShopBoardInput extends BaseInput {
    private String shopName;
    private String storeId;

    public String getShopName() {
        return shopName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
