/*
 * Pairs an image address with the route to open afterwards, as two string fields with plain
 * accessors that stay null until set.
 */
package com.pelsavia.app.api.output;

public class FloatGifInfo extends BaseOutput {

	/**
	 *
	更新图地址
	*/
	private String icon;
	/**
	 * 全屏结束后跳转指定页面
	 */
	private String routeUrl;

	public String getIcon() {
		return icon;
	}

	public String getRouteUrl() {
		return routeUrl;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setRouteUrl(String routeUrl) {
		this.routeUrl = routeUrl;
	}
}
