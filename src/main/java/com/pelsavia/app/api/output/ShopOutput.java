/*
 * Extends the generic PageOutput with GoodsListOutput as its element type and adds shop-level
 * fields alongside whatever that parent carries. The added accessors only store and return values.
 * The class does not compute shopGoodsCounts from the page contents or otherwise tie its own
 * fields to the inherited ones.
 */
package com.pelsavia.app.api.output;

public class ShopOutput extends PageOutput<GoodsListOutput> {
    private String orderBy;
    private int shopGoodsCounts;
    private String shopIcon;
    private String shopName;
    /**
     * Sales is a string, not a number, so it is returned exactly as formatted by the producer.
     */
    private String shopSales;
    private String shopUrl;
    private int status;

    public String getOrderBy() {
        return this.orderBy;
    }

    public int getShopGoodsCounts() {
        return this.shopGoodsCounts;
    }

    public String getShopIcon() {
        return this.shopIcon;
    }

    public String getShopName() {
        return this.shopName;
    }

    public String getShopSales() {
        return this.shopSales;
    }

    public String getShopUrl() {
        return this.shopUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setShopGoodsCounts(int shopGoodsCounts) {
        this.shopGoodsCounts = shopGoodsCounts;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopSales(String shopSales) {
        this.shopSales = shopSales;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
