/*
 * Holds one set of fields shared by detail-page components. It covers visual fields such as
 * colour, image, icon and link, shop figures, category, comment figures, properties, detail
 * images, a manual, rich-text title and subtitle, and lists of sub-components, recommended goods
 * and combos. Nothing in the class ties the type string to which other fields are filled, and each
 * field has its own setter. Getters and setters store and return values directly with no
 * validation.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class GoodsDetailComponentsOutput extends BaseOutput {
	/**
	 * 背景色
	 */
	private String backcolor;
	/**
	 * 跳转地址
	 */
	private String routeUrl;
	/**
	 * 图片地址
	 */
	private String image;
	/**
	 * 图标
	 */
	private String icon;
	/**
	 * 描述
	 */
	private String description;
	/**
	 * 类型
	 */
	private String type;
	/**
	 * 关注店铺的人数
	 */
	private int followersCount;
	/**
	 * 用户评论数
	 */
	private int commentCount;
	/**
	 * 店铺评论数量
	 */
	private int shopCommentCount;
	/**
	 * 店铺评论评分
	 */
	private double shopCommentScore;
	/**
	 * 店铺id
	 */
	private long shopId;
	/**
	 * 店铺名称
	 */
	private String shopName;
	/**
	 * 店铺标签
	 */
	private String shopLabel;

	/**
	 * 分类Id
	 */
	private long categoryId;
	/**
	 * 分类名称
	 */
	private String categoryName;
	/**
	 * 商品属性
	 */
	List<MaterialDetailOutput> properties;
	/**
	 * 商品评论
	 */
	private double commentAverage;
	/**
	 * id
	 */
	private int id;
	/**
	 * 细节大图
	 */
	private List<String> detailImages;
	/**
	 * 商品手册
	 */
	private GoodsManualOutput goodsManual;
	/**
	 * 标题
	 */
	private RichTextInfoOutput title;
	/**
	 * 子标题
	 */
	private RichTextInfoOutput subTitle;
	/**
	 * 列表组件
	 */
	private List<ListComponentOutput> listComponents;
	/**
	 * 推荐商品
	 */
	private List<GoodsListOutput> goodsList;
	/**
	 * 搭配
	 */
	private List<TrendCombosOutput> combosList;

	public String getBackcolor() {
		return backcolor;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public List<TrendCombosOutput> getCombosList() {
		return combosList;
	}

	/**
	 * Averages are stored as given, not derived: nothing here computes commentAverage from
	 * commentCount, so an average of 4.5 with a count of 0 is accepted as is.
	 */
	public double getCommentAverage() {
		return commentAverage;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getDescription() {
		return description;
	}

	public List<String> getDetailImages() {
		return detailImages;
	}

	/**
	 * followersCount is an int that reads 0 until set, so 0 covers both no followers and an unset
	 * value.
	 */
	public int getFollowersCount() {
		return followersCount;
	}

	public List<GoodsListOutput> getGoodsList() {
		return goodsList;
	}

	public GoodsManualOutput getGoodsManual() {
		return goodsManual;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * id is an int while shopId and categoryId are longs, so an id above 2147483647 cannot be
	 * stored here.
	 */
	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	/**
	 * Returns the list reference as stored; listComponents, goodsList and combosList may each be
	 * null, and changes a caller makes to a returned list change this object too.
	 */
	public List<ListComponentOutput> getListComponents() {
		return listComponents;
	}

	/**
	 * properties is the only field declared without private, so classes in the same package can
	 * also read and write it directly, bypassing these accessors.
	 */
	public List<MaterialDetailOutput> getProperties() {
		return properties;
	}

	public String getRouteUrl() {
		return routeUrl;
	}

	public int getShopCommentCount() {
		return shopCommentCount;
	}

	public double getShopCommentScore() {
		return shopCommentScore;
	}

	public long getShopId() {
		return shopId;
	}

	public String getShopLabel() {
		return shopLabel;
	}

	public String getShopName() {
		return shopName;
	}

	/**
	 * title and subTitle are RichTextInfoOutput objects, not strings, and both start as null.
	 */
	public RichTextInfoOutput getSubTitle() {
		return subTitle;
	}

	public RichTextInfoOutput getTitle() {
		return title;
	}

	/**
	 * type is a free string; no set of allowed values appears in this class.
	 */
	public String getType() {
		return type;
	}

	public void setBackcolor(String backcolor) {
		this.backcolor = backcolor;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCombosList(List<TrendCombosOutput> combosList) {
		this.combosList = combosList;
	}

	public void setCommentAverage(double commentAverage) {
		this.commentAverage = commentAverage;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDetailImages(List<String> detailImages) {
		this.detailImages = detailImages;
	}

	public void setFollowersCount(int followersCount) {
		this.followersCount = followersCount;
	}

	public void setGoodsList(List<GoodsListOutput> goodsList) {
		this.goodsList = goodsList;
	}

	public void setGoodsManual(GoodsManualOutput goodsManual) {
		this.goodsManual = goodsManual;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setListComponents(List<ListComponentOutput> listComponents) {
		this.listComponents = listComponents;
	}

	public void setProperties(List<MaterialDetailOutput> properties) {
		this.properties = properties;
	}

	public void setRouteUrl(String routeUrl) {
		this.routeUrl = routeUrl;
	}

	public void setShopCommentCount(int shopCommentCount) {
		this.shopCommentCount = shopCommentCount;
	}

	public void setShopCommentScore(double shopCommentScore) {
		this.shopCommentScore = shopCommentScore;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public void setShopLabel(String shopLabel) {
		this.shopLabel = shopLabel;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setSubTitle(RichTextInfoOutput subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(RichTextInfoOutput title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
