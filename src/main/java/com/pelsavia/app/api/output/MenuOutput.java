/*
 * Describes one menu entry: an icon name, a title, a route address and an int type.
 */
package com.pelsavia.app.api.output;

public class MenuOutput extends BaseOutput {

    private String icon; //图标名称
    private String title; //标题
    private String routeUrl;//路由地址
    private int type; // 0选项+mine暂时不展示  1品牌导航

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    /**
     * Stored as given without checking that it is 0 or 1; an unset entry reads 0.
     */
    public void setType(int type) {
        this.type = type;
    }
}
