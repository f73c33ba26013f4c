/*
 * Holds a floating cart widget's data: an image and title, two counts, a list of cart goods and
 * two long timing values, each behind a plain getter and setter.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class FloatCartOutput extends BaseOutput {

	/**
	 * 购物篮图片
	 */
	private String cartImg;
	/**
	 * 展示标题
	 */
	private String cartTitle;
	/**
	 * 购物篮商品数量
	 */
	private int cartCounts;
	/**
	 * 购物车我的数量
	 */
	private int mineCounts;
	/**
	 * 购物篮商品信息
	 */
	private List<CartGoodsOutput> cartGoods;


	/**
	* 结束时间
	*
	*/
	private long endTime;


	/**
	* 轮询时间
	*
	*/
	private long lessTime;

	public int getCartCounts() {
		return cartCounts;
	}

	public List<CartGoodsOutput> getCartGoods() {
		return cartGoods;
	}

	public String getCartImg() {
		return cartImg;
	}

	public String getCartTitle() {
		return cartTitle;
	}

	/**
	 * endTime and lessTime are primitive longs, so an object never given them reports 0 rather
	 * than null, and setting one leaves the other unchanged.
	 */
	public long getEndTime() {
		return endTime;
	}

	public long getLessTime() {
		return lessTime;
	}

	public int getMineCounts() {
		return mineCounts;
	}

	public void setCartCounts(int cartCounts) {
		this.cartCounts = cartCounts;
	}

	public void setCartGoods(List<CartGoodsOutput> cartGoods) {
		this.cartGoods = cartGoods;
	}

	public void setCartImg(String cartImg) {
		this.cartImg = cartImg;
	}

	public void setCartTitle(String cartTitle) {
		this.cartTitle = cartTitle;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setLessTime(long lessTime) {
		this.lessTime = lessTime;
	}

	public void setMineCounts(int mineCounts) {
		this.mineCounts = mineCounts;
	}
}
