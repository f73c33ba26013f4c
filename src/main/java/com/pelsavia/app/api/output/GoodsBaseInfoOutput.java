/*
 * Collects the core data of one goods item for its detail view: ids for goods, category and shop,
 * its name, images, video, sold count and score, price modules, SKU and property lists, tag,
 * shipping address and reward-point links. Fields are either primitives, which read 0 when unset,
 * or references that stay null until set. The getters and setters copy values in and out with no
 * checks and no derived fields.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class GoodsBaseInfoOutput extends BaseOutput {

	/**
	 * 商品分类id
	 */
	private long categoryId;

	/**
	 * 公用属性模块
	 */
	private GoodsExtensionInfoOutput extensionInfoVO;

	/**
	 * 商品发货地
	 */
	private AddressOutput goodsDetailAddress;

	/**
	 * 商品ID
	 */
	private long goodsId;

	/**
	 * 商品主图轮播图
	 */
	private List<String> goodsImages;

	/**
	 * 商品名称
	 */
	private String goodsName;

	/**
	 * 商品价格模块
	 */
	private GoodsPriceOutput goodsPriceInfo;

	/**
	 * 商品来源
	 */
	private String goodsSource;

	/**
	 * 商品属性选项 1 多属性，2无属性
	 */
	private int optionType;

	/**
	 * 定价类型 1：运营自定义定价 2：平台定价
	 */
	private int priceType;

	/**
	 * 价格等模块
	 */
	private PricingInfoOutput pricingInfo;

	/**
	 * 商品类型产地类型 全球购：2
	 */
	private int productType;

	/**
	 *商品动态属性模块
	 */
	private List<SinglePropertyOutput> propertyInfos;

	/**
	 * rewardPointsIcon
	 */
	private String rewardPointsIcon;

	/**
	 * rewardPointsRouteUrl
	 */
	private String rewardPointsRouteUrl;

	/**
	 * 商品评论
	 */
	private float score;
	/**
	 * 店铺id
	 */
	private long shopId;

	/**
	 * 店铺请求地址
	 */
	private String shopUrl;

	/**
	 * 规格选择
	 */
	private List<GoodsSkuOutput> skuInfos;

	/**
	 * 商品售卖数量
	 */
	private long sold;

	/**
	 * 标签Info
	 */
	private TagOutput tagInfo;

	/**
	 * 视频地址
	 */
	private String videoUrl;

	/**
	 * categoryId, goodsId and shopId are primitive longs, so an unset id reads as 0, and a caller
	 * cannot tell it apart from an id that really is 0.
	 */
	public long getCategoryId() {
		return categoryId;
	}

	public GoodsExtensionInfoOutput getExtensionInfoVO() {
		return extensionInfoVO;
	}

	public AddressOutput getGoodsDetailAddress() {
		return goodsDetailAddress;
	}

	public long getGoodsId() {
		return goodsId;
	}

	/**
	 * Returns the image list reference as stored: it may be null, and its order is whatever the
	 * setter received, so a carousel built from it must handle both.
	 */
	public List<String> getGoodsImages() {
		return goodsImages;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public GoodsPriceOutput getGoodsPriceInfo() {
		return goodsPriceInfo;
	}

	public String getGoodsSource() {
		return goodsSource;
	}

	/**
	 * A fresh object reads 0 here, outside both listed codes, so a caller branching on 1 or 2
	 * needs a default branch.
	 */
	public int getOptionType() {
		return optionType;
	}

	/**
	 * priceType likewise reads 0 until set, outside its listed codes 1 and 2.
	 */
	public int getPriceType() {
		return priceType;
	}

	public PricingInfoOutput getPricingInfo() {
		return pricingInfo;
	}

	/**
	 * Only 2 is named in the field comment; the default 0 and any other value carry no listed
	 * meaning.
	 */
	public int getProductType() {
		return productType;
	}

	public List<SinglePropertyOutput> getPropertyInfos() {
		return propertyInfos;
	}

	public String getRewardPointsIcon() {
		return rewardPointsIcon;
	}

	public String getRewardPointsRouteUrl() {
		return rewardPointsRouteUrl;
	}

	/**
	 * score is a float, so 4.7 is stored as the nearest float and, widened to double, prints as
	 * 4.699999809265137; format it for display rather than printing the widened value.
	 */
	public float getScore() {
		return score;
	}

	public long getShopId() {
		return shopId;
	}

	public String getShopUrl() {
		return shopUrl;
	}

	public List<GoodsSkuOutput> getSkuInfos() {
		return skuInfos;
	}

	/**
	 * sold is a long, so counts beyond the int range, such as 3000000000, fit without overflow.
	 */
	public long getSold() {
		return sold;
	}

	public TagOutput getTagInfo() {
		return tagInfo;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public void setExtensionInfoVO(GoodsExtensionInfoOutput extensionInfoVO) {
		this.extensionInfoVO = extensionInfoVO;
	}

	public void setGoodsDetailAddress(AddressOutput goodsDetailAddress) {
		this.goodsDetailAddress = goodsDetailAddress;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsImages(List<String> goodsImages) {
		this.goodsImages = goodsImages;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsPriceInfo(GoodsPriceOutput goodsPriceInfo) {
		this.goodsPriceInfo = goodsPriceInfo;
	}

	public void setGoodsSource(String goodsSource) {
		this.goodsSource = goodsSource;
	}

	public void setOptionType(int optionType) {
		this.optionType = optionType;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public void setPricingInfo(PricingInfoOutput pricingInfo) {
		this.pricingInfo = pricingInfo;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public void setPropertyInfos(List<SinglePropertyOutput> propertyInfos) {
		this.propertyInfos = propertyInfos;
	}

	public void setRewardPointsIcon(String rewardPointsIcon) {
		this.rewardPointsIcon = rewardPointsIcon;
	}

	public void setRewardPointsRouteUrl(String rewardPointsRouteUrl) {
		this.rewardPointsRouteUrl = rewardPointsRouteUrl;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public void setShopUrl(String shopUrl) {
		this.shopUrl = shopUrl;
	}

	public void setSkuInfos(List<GoodsSkuOutput> skuInfos) {
		this.skuInfos = skuInfos;
	}

	public void setSold(long sold) {
		this.sold = sold;
	}

	public void setTagInfo(TagOutput tagInfo) {
		this.tagInfo = tagInfo;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
