/*
 * Describes a store: id, name, an int status, a goods count and a list of goods. The count is a
 * separate field set on its own, so it need not match the size of goodsList.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class QualityStoreOutput extends BaseOutput {
    private List<GoodsListOutput> goodsList;
    private int shopGoodsCounts;
    /**
     * shopId is a primitive long, so an id left unset reads as 0 rather than null.
     */
    private long shopId;
    private String shopName;
    private int status;

    public List<GoodsListOutput> getGoodsList() {
        return this.goodsList;
    }

    public int getShopGoodsCounts() {
        return this.shopGoodsCounts;
    }

    public long getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setGoodsList(List<GoodsListOutput> goodsList) {
        this.goodsList = goodsList;
    }

    public void setShopGoodsCounts(int shopGoodsCounts) {
        this.shopGoodsCounts = shopGoodsCounts;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
