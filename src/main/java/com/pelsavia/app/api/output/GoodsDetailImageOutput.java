/*
 * Holds one large detail image's address together with its height and width.
 */
package com.pelsavia.app.api.output;

public class GoodsDetailImageOutput extends BaseOutput {

	/**
	 * 大图地址
	 */
	private String detailUrl;
	/**
	 * 大图高
	 */
	private String detailUrlH;
	/**
	 * 大图宽
	 */
	private String detailUrlW;

	public String getDetailUrl() {
		return detailUrl;
	}

	/**
	 * Height and width are strings, not numbers, so a caller needing pixels must parse them, for
	 * example Integer.parseInt("800"), and handle null or non-numeric text.
	 */
	public String getDetailUrlH() {
		return detailUrlH;
	}

	public String getDetailUrlW() {
		return detailUrlW;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setDetailUrlH(String detailUrlH) {
		this.detailUrlH = detailUrlH;
	}

	public void setDetailUrlW(String detailUrlW) {
		this.detailUrlW = detailUrlW;
	}
}
