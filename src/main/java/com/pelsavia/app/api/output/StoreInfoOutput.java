/*
 * Holds a store summary for display: ids, owning user id, name, icon, route url, a status code and
 * a count of the shop's goods. Every accessor reads or writes one field directly, with no checks.
 */
package com.pelsavia.app.api.output;

public class StoreInfoOutput extends BaseOutput {

    /**
     * id and shopId are long while userId is an int, so a user id above Integer.MAX_VALUE cannot
     * be stored here.
     */
    private long id;
    private long shopId;
    private int userId;
    private String shopName;
    private String shopIcon;
    private String routeUrl;
    /**
     * status and shopGoodsCounts default to 0 when never set, so a 0 from their getters cannot
     * tell an unset value from a real zero.
     */
    private int status;
    private int shopGoodsCounts;

    public long getId() {
        return id;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getShopGoodsCounts() {
        return shopGoodsCounts;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setShopGoodsCounts(int shopGoodsCounts) {
        this.shopGoodsCounts = shopGoodsCounts;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
