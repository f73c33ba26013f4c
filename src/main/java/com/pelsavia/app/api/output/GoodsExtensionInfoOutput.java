/*
 * Carries the display data for an add-to-cart extension entry as a plain bean extending
 * BaseOutput: an icon, a route, a shipping description and a text. Each accessor reads or writes
 * one field directly, and nothing is validated or derived.
 */
package com.pelsavia.app.api.output;

/**
 * 加购扩展信息
 */
public class GoodsExtensionInfoOutput extends BaseOutput {
    /**
     * 扩展信息图标
     */
    private String icon;

    /**
     * 路由
     */
    private String routeUrl;

    /**
     * 扩展信息描述
     */
    private String shippingDesc;

    /**
     * 扩展信息说明
     */
    private String text;

    public String getIcon() {
        return icon;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getShippingDesc() {
        return shippingDesc;
    }

    public String getText() {
        return text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * No check is made that the route is a well-formed URL, and the string is kept exactly as
     * passed, including null.
     */
    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setShippingDesc(String shippingDesc) {
        this.shippingDesc = shippingDesc;
    }

    public void setText(String text) {
        this.text = text;
    }

}
