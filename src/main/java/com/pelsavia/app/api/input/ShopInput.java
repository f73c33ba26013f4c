/*
 * Carries a shop page request: shop name and store id, an optional front category, a sort key,
 * routing data as string pairs, and paging by page number and size.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class ShopInput extends BaseInput {
    private String shopName;
    /**
     * Boxed Long, so null can stand for no category, unlike the primitive paging fields.
     */
    private Long frontCategoryId;
    private String orderBy;
    private String storeId;
    private Map<String, String> routeData;
    /**
     * Primitive ints default to 0 when the request leaves them out; this class does not check
     * their range.
     */
    private int pageNow;
    private int pageSize;

    public Long getFrontCategoryId() {
        return frontCategoryId;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setFrontCategoryId(Long frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
