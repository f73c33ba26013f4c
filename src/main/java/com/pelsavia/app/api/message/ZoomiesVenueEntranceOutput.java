/*
 * Serializable holder pairing a title and a route string with a list of GoodsListOutput items; the
 * list reference passed to setGoodsItemList is stored and returned as is.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;
import com.pelsavia.app.api.output.GoodsListOutput;

import java.util.List;

public class ZoomiesVenueEntranceOutput extends BaseOutput {
    /**
     * Null until set, so callers iterating it must handle that case.
     */
    private List<GoodsListOutput> goodsItemList;
    private String routeUrl;
    private String title;

    public List<GoodsListOutput> getGoodsItemList() {
        return goodsItemList;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsItemList(List<GoodsListOutput> goodsItemList) {
        this.goodsItemList = goodsItemList;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
