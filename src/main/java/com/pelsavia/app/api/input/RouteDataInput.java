/*
 * Carries route context for a request: a country code, a string map of route data, a string map of
 * facebook info, an invoke chain string and the chosen sku id. Each map is kept as the reference
 * passed in.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class RouteDataInput extends BaseInput {
    private String countryCode;

    /**
     * facebook数据
     */
    private Map<String, String> facebookInfo;

    /**
     * 请求的数据链
     */
    private String invokeChain;

    /**
     * 请求query的解码数据
     **/
    private Map<String, String> routeData;

    /**
     * 当前选择的skuId
     */
    private Long skuId;

    public String getCountryCode() {
        return countryCode;
    }

    public Map<String, String> getFacebookInfo() {
        return facebookInfo;
    }

    public String getInvokeChain() {
        return invokeChain;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    /**
     * A boxed Long, so a missing sku choice reads as null rather than 0.
     */
    public Long getSkuId() {
        return skuId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * No copy is made, so edits to the caller's map after setFacebookInfo are visible here.
     */
    public void setFacebookInfo(Map<String, String> facebookInfo) {
        this.facebookInfo = facebookInfo;
    }

    public void setInvokeChain(String invokeChain) {
        this.invokeChain = invokeChain;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
