/*
 * Carries a flash-deals page payload as a mutable bean. It holds the activity identity and
 * countdown, image resources, four nested lists (goods, two kinds of floating entries and category
 * tabs) and two display flags, each in a private field with a plain getter and setter.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class FlashDealsOutput extends BaseOutput{

	/**
	 * 标题
	 */
	private String activityName;

	/**
	 * 配置id
	 */
	private Long configId;

	/**
	 * 倒计时
	 */
	private Long lessTime;

	/**
	 * 搜索
	 */
	private int isSearch;

	/**
	 * Boxed Long, so the id stays null until setActivityId is called; isSearch, a primitive int,
	 * reads 0 when never set.
	 */
	private Long activityId;

	/**
	 * 背景资源
	 */
	private String frontCateCol;

	/**
	 * 顶部背景资源
	 */
	private String bannerImg;

	/**
	 * 弹幕资源
	 */
	private String detailImg;

	/**
	 * 主背景
	 */
	private String homePageImg;

	/**
	 * 一行两列的活动
	 */
	private List<GoodsListOutput> goodsInfo;

	/**
	 * 运营浮层FloatBtn
	 */
	private List<IndexOutput> feedDataList;

	/**
	 * 运营浮层OperatFloat
	 */
	private List<FeedDataOutput> hangEntryList;

	/**
	 * 分类数据视图
	 */
	private List<CategoryFlashOutput> contentBaseVOList;

	/**
	* 是否显示
	*
	*/
	private Integer isShow;


	public Long getActivityId() {
		return activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getBannerImg() {
		return bannerImg;
	}

	public Long getConfigId() {
		return configId;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes tabs through it
	 * changes this object's contents too.
	 */
	public List<CategoryFlashOutput> getContentBaseVOList() {
		return contentBaseVOList;
	}

	public String getDetailImg() {
		return detailImg;
	}

	public List<IndexOutput> getFeedDataList() {
		return feedDataList;
	}
	public String getFrontCateCol() {
		return frontCateCol;
	}

	public List<GoodsListOutput> getGoodsInfo() {
		return goodsInfo;
	}

	public List<FeedDataOutput> getHangEntryList() {
		return hangEntryList;
	}

	public String getHomePageImg() {
		return homePageImg;
	}

	public int getIsSearch() {
		return isSearch;
	}

	/**
	 * Integer rather than int, so null means the flag was never set, and unboxing it into an int
	 * while unset throws NullPointerException.
	 */
	public Integer getIsShow() {
		return isShow;
	}

	public Long getLessTime() {
		return lessTime;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setBannerImg(String bannerImg) {
		this.bannerImg = bannerImg;
	}

	public void setConfigId(Long configId) {
		this.configId = configId;
	}

	public void setContentBaseVOList(List<CategoryFlashOutput> contentBaseVOList) {
		this.contentBaseVOList = contentBaseVOList;
	}

	public void setDetailImg(String detailImg) {
		this.detailImg = detailImg;
	}

	public void setFeedDataList(List<IndexOutput> feedDataList) {
		this.feedDataList = feedDataList;
	}

	public void setFrontCateCol(String frontCateCol) {
		this.frontCateCol = frontCateCol;
	}

	public void setGoodsInfo(List<GoodsListOutput> goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public void setHangEntryList(List<FeedDataOutput> hangEntryList) {
		this.hangEntryList = hangEntryList;
	}

	public void setHomePageImg(String homePageImg) {
		this.homePageImg = homePageImg;
	}

	public void setIsSearch(int isSearch) {
		this.isSearch = isSearch;
	}

	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}

	public void setLessTime(Long lessTime) {
		this.lessTime = lessTime;
	}

	/**
	 * One category tab, adding a parameter value and a selection flag to what TabPagerOutput
	 * holds; being static, it can be created without a FlashDealsOutput instance.
	 */
	public static class CategoryFlashOutput extends TabPagerOutput{

		/**
		 * 分类参数值
		 */
		private String value;

		private boolean isSelect;

		public String getValue() {
			return value;
		}

		/**
		 * Under JavaBeans naming the boolean property read by isSelect and written by setSelect is
		 * called select, not isSelect; it stays false until setSelect(true) is called.
		 */
		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
