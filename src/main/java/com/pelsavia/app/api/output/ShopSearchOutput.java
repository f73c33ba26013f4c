/*
 * Describes one shop search hit with a logo, id, name, route address and tag list, each behind a
 * plain getter and setter.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ShopSearchOutput extends BaseOutput {
    private String logo;
    /**
     * Reached only through getUrl and setUrl, so bean introspection exposes this field as url even
     * though the field itself is named routeUrl.
     */
    private String routeUrl;
    private String shopId;
    private String shopName;
    /**
     * The list reference is stored and returned directly, so changes a caller makes to the list
     * show through the getter.
     */
    private List<ProductTagOutput> shopTagInfoList;

    public String getLogo() {
        return this.logo;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public List<ProductTagOutput> getShopTagInfoList() {
        return this.shopTagInfoList;
    }

    public String getUrl() {
        return this.routeUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopTagInfoList(List<ProductTagOutput> shopTagInfoList) {
        this.shopTagInfoList = shopTagInfoList;
    }

    public void setUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
