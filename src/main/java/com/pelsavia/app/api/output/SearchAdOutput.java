/*
 * Holds a search advertisement entry: an id, a keyword, a value string, a list of route values and
 * a shop route object. The route list and the shop route are separate fields; nothing here fills
 * one from the other or requires either to be present.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class SearchAdOutput extends BaseOutput {

    private String id;

    /**
     * 搜索词
     */
    private String keyWord;

    /**
     * 路由value值
     */
    private List<ComponentItemOutput> routeValueList;

    private ShopSearchOutput shopRoute;

    private String value;

    public String getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /**
     * Returns null rather than an empty list when no route values were set.
     */
    public List<ComponentItemOutput> getRouteValueList() {
        return routeValueList;
    }

    public ShopSearchOutput getShopRoute() {
        return shopRoute;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setRouteValueList(List<ComponentItemOutput> routeValueList) {
        this.routeValueList = routeValueList;
    }

    public void setShopRoute(ShopSearchOutput shopRoute) {
        this.shopRoute = shopRoute;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
