/*
 * Holds the text, colour, icon and link for a "see more" button, with plain accessors.
 */
package com.pelsavia.app.api.output;

public class GDSeeMoreOutput extends BaseOutput{
	/**
	 * 按钮上前缀描述
	 */
	private String subTitle;
	/**
	 * 按钮上的描述文字
	 */
	private String title;
	/**
	 * 按钮跳转的url
	 */
	private String url;
	/**
	 *  文字颜色
	 */
	private String fontColor;
	/**
	 * 后面图标
	 */
	private String icon;

	public String getIcon() {
		return icon;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * getTitleColor and setTitleColor read and write the fontColor field, so under JavaBeans
	 * naming the exposed property is titleColor while the field is fontColor.
	 */
	public String getTitleColor() {
		return fontColor;
	}

	public String getUrl() {
		return url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
