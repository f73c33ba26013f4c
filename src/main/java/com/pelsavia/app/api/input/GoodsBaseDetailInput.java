/*
 * Names a goods item for a detail request and carries route data, an invoke chain string and a
 * facebookInfo map, all stored exactly as set.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class GoodsBaseDetailInput extends BaseInput {

    /**
     * A primitive long, so unset it reads as 0. The two maps and invokeChain are null until set,
     * and the maps are kept as the caller's own references.
     */
    private long goodsId;

    private Map<String, String> routeData;

    private String invokeChain;

    private Map<String, String>  facebookInfo;

    public Map<String, String> getFacebookInfo() {
        return facebookInfo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getInvokeChain() {
        return invokeChain;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setFacebookInfo(Map<String, String> facebookInfo) {
        this.facebookInfo = facebookInfo;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setInvokeChain(String invokeChain) {
        this.invokeChain = invokeChain;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }
}
