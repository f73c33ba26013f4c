/*
 * Configures a goods card component: background and tag images, link, spacing, template and
 * day-display flags, countdown end and remaining times, and the goods shown in it.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class GoodsCardOutput extends BaseOutput{
	/**
	 * 组件背景
	 */
	private String backgroundImg;
	/**
	 * 标签图
	 */
	private String tagImg;
	/**
	 * 秒杀倒计时结束时间戳
	 */
	private long endTime;
	/**
	 * 跳转地址
	 */
	private String routeUrl;
	/**
	 * 间距
	 */
	private float interval;
	/**
	 * 2(1,2,3) 模板类型
	 */
	private int styleType;
	/**
	 * 2(0,1) 是否展示天数
	 */
	private int isShowDay;
	/**
	 * 秒杀倒计时剩余时间戳
	 */
	private long lessTime;
	/**
	 * 商品
	 */
	private List<GoodsListOutput> goodsInfo;

	public String getBackgroundImg() {
		return backgroundImg;
	}

	/**
	 * endTime and lessTime are stored independently: setting one leaves the other unchanged, and
	 * both read 0 until set.
	 */
	public long getEndTime() {
		return endTime;
	}

	public List<GoodsListOutput> getGoodsInfo() {
		return goodsInfo;
	}

	public float getInterval() {
		return interval;
	}

	/**
	 * The field comment lists 0 and 1 for isShowDay, and the default of an unset int is 0, so an
	 * object never given this flag already holds the first listed value.
	 */
	public int getIsShowDay() {
		return isShowDay;
	}

	public long getLessTime() {
		return lessTime;
	}

	public String getRouteUrl() {
		return routeUrl;
	}

	/**
	 * styleType reads 0 until set, outside the listed values 1 to 3.
	 */
	public int getStyleType() {
		return styleType;
	}

	public String getTagImg() {
		return tagImg;
	}

	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setGoodsInfo(List<GoodsListOutput> goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public void setInterval(float interval) {
		this.interval = interval;
	}

	public void setIsShowDay(int isShowDay) {
		this.isShowDay = isShowDay;
	}

	public void setLessTime(long lessTime) {
		this.lessTime = lessTime;
	}

	public void setRouteUrl(String routeUrl) {
		this.routeUrl = routeUrl;
	}

	public void setStyleType(int styleType) {
		this.styleType = styleType;
	}

	public void setTagImg(String tagImg) {
		this.tagImg = tagImg;
	}
}
