/*
 * Represents one entry in a goods list response. It carries goods and shop identity, several
 * independent prices, ratings, counts, images, tags, page context, display flags and an optional
 * selected SKU. Every member reads or writes one field with no computation, so no price or flag is
 * derived from another, and each must be set by the code that builds the entry. Some accessor
 * names differ from their fields, which changes the property names bean-style serializers emit:
 * extraInfo appears as extra_info, and selectedItem appears as skuInfo. showCart starts true and
 * goodsListType starts at 0; other primitives start at Java defaults.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * 商品列表
 */
public class GoodsListOutput extends BaseOutput {
    /**
     * ID
     */
    private Long id;

    /**
     * 商品ID
     */
    private String goodsId;

    /**
     * 商品SKUID
     */
    private long skuId;

    /**
     * 商品分享ID
     */
    private String onlyGoodsId;

    /**
     * 店铺ID
     */
    private String shopId;

    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商品描述
     */
    private String goodsDesc;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * 原价
     */
    private BigDecimal marketPrice;

    /**
     * 现价
     */
    private BigDecimal salePrice;

    /**
     * 是否收藏
     */
    private boolean wishGoods;

    /**
     * 评分
     */
    private double score;

    /**
     * 店铺评分
     */
    private double shopScore;

    /**
     * 评论数量
     */
    private int commentNumber;

    /**
     * 店铺评分数量
     */
    private int shopCommentNumber;

    /**
     * 商品封面
     */
    private String coverImageUr;

    /**
     * 销售量
     */
    private int sales;

    /**
     * 商品替换价格
     */
    private BigDecimal replacePrice;

    /**
     * 商品类型
     */
    private int productType;

    /**
     * 商品替换图片
     */
    private String replaceImgUrl;

    /**
     * 商品标签
     */
    private List<GoodsTagOutput> tagList;

    /**
     * 标签信息列表
     */
    private List<TagListOutput> tagInfoList;

    /**
     * 标签信息
     */
    private HashMap<String, List<ProductTagOutput>> tagInfoMap;

    /**
     * 页面类型
     */
    private String pageType;

    /**
     * 页面标识
     */
    private String pageValue;

    /**
     * 总库存
     */
    private int stock;

    /**
     * 是否显示加购按钮
     */
    private boolean showCart = true;

    /**
     * 选中SKU
     */
    private GoodsItemDataOutput selectedItem;

    /**
     * 选中状态
     */
    private boolean isSelect;

    /**
     * 标题
     */
    private String title;

    /**
     * 类型
     */
    private String type;

    /**
     * 图片URL
     */
    private String imgUrl;

    /**
     * 视频URL
     */
    private String videoUrl;

    /**
     * 关键词
     */
    private String keyWord;

    /**
     * 值
     */
    private String value;

    /**
     * 推荐搜索卡片
     */
    private RecommendSearchCardOutput recommendSearchCardOutput;

    /**
     * 拓展信息
     */
    private String extraInfo;

    /**
     * 商品状态
     */
    private boolean isValid;

    /**
     * 是否有左间距
     */
    private boolean isMarginLeft;

    /**
     * 商品路由跳转url
     */
    private String routeUrl;

    /**
     * 商品卡片信息
     */
    private GoodsCardOutput goodsCardVO;

    /**
     * 商品列表类型，默认0
     */
    private int goodsListType = 0;

    /**
     * 商品评价标签列表
     */
    private List<UserFeedbackReasonOutput> feedbackReasonOutputList;

    /**
     * 是否属于详情页
     */
    private boolean isProductDetail;

    /**
     * 优质商家
     */
    private QualityStoreImgOutput qualityStoreImgsVO;

    /**
     * 销量
     */
    private Integer sold;

    /**
     * 是否选中购买
     */
    private boolean isBuySelected;

    /**
     * 优惠信息标签
     */
    private String discountLabel;

    /**
     * 是否团购商品
     */
    private boolean groupon;

    /**
     * isBuySelected and isSelect are separate flags, and setting one leaves the other unchanged.
     */
    public boolean isBuySelected() {
        return isBuySelected;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    /**
     * Returns coverImageUr, which is kept apart from imgUrl and replaceImgUrl; none of them falls
     * back to another when null.
     */
    public String getCoverImageUr() {
        return coverImageUr;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    /**
     * The underscore name makes the serialized property extra_info even though the field is
     * extraInfo, so renaming this pair changes the output key.
     */
    public String getExtra_info() {
        return extraInfo;
    }

    public List<UserFeedbackReasonOutput> getFeedbackReasonOutputList() {
        return feedbackReasonOutputList;
    }

    public GoodsCardOutput getGoodsCardVO() {
        return goodsCardVO;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Defaults to 0 until setGoodsListType is called; the value is not interpreted here.
     */
    public int getGoodsListType() {
        return goodsListType;
    }

    public String getGoodsName() {
        return goodsName;
    }


    /**
     * id is a wrapper Long, so it is null until set, unlike skuId, which is a primitive long and
     * reads 0.
     */
    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public String getOnlyGoodsId() {
        return onlyGoodsId;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPageValue() {
        return pageValue;
    }

    /**
     * price, marketPrice, salePrice, replacePrice and wholesalePrice are each stored separately.
     * None is computed from another, and each is null until set.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public int getProductType() {
        return productType;
    }

    public QualityStoreImgOutput getQualityStoreImgsVO() {
        return qualityStoreImgsVO;
    }

    public RecommendSearchCardOutput getRecommendSearchCardOutput() {
        return recommendSearchCardOutput;
    }

    public String getReplaceImgUrl() {
        return replaceImgUrl;
    }

    public BigDecimal getReplacePrice() {
        return replacePrice;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    /**
     * sales is a primitive int starting at 0, while sold is an Integer that stays null until set,
     * so the two may disagree.
     */
    public int getSales() {
        return sales;
    }

    public double getScore() {
        return score;
    }

    public int getShopCommentNumber() {
        return shopCommentNumber;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Double fields default to 0.0, so an unrated shop and a shop rated 0 read the same.
     */
    public double getShopScore() {
        return shopScore;
    }

    /**
     * skuId is a primitive long, so an entry with no SKU id set reports 0.
     */
    public long getSkuId() {
        return skuId;
    }

    /**
     * 获取当前SKU信息
     *
     * @return GoodsItemDataOutput 当前SKU信息
     */
    public GoodsItemDataOutput getSkuInfo() {
        // Returns the stored selectedItem object itself, so later changes to its selectNumber
        // alter what its isCanReachBuyNumber reports.
        return selectedItem;
    }

    /**
     * May return null, so unboxing it to int without a check throws a NullPointerException.
     */
    public Integer getSold() {
        return sold;
    }

    public int getStock() {
        return stock;
    }

    public List<TagListOutput> getTagInfoList() {
        return tagInfoList;
    }

    /**
     * Returns the stored HashMap itself, not a copy, so edits by the caller change this entry's
     * tags.
     */
    public HashMap<String, List<ProductTagOutput>> getTagInfoMap() {
        return tagInfoMap;
    }

    public List<GoodsTagOutput> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Reads the wholesalePrice field declared after the setters. Where the field is declared has
     * no effect on its value, which is null until set.
     */
    public BigDecimal getWholesalePrice() {
        return wholesalePrice;
    }

    public boolean isGroupon() {
        return groupon;
    }

    /**
     * Bean-style serializers name this property marginLeft, taken from the is-prefixed getter.
     */
    public boolean isMarginLeft() {
        return isMarginLeft;
    }

    /**
     * The property name is productDetail, and it reads false unless setProductDetail(true) is
     * called.
     */
    public boolean isProductDetail() {
        return isProductDetail;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * true by default, so the add-to-cart button shows unless setShowCart(false) is called.
     */
    public boolean isShowCart() {
        return showCart;
    }

    /**
     * isValid is a primitive boolean starting false, so an entry is reported invalid until
     * setValid(true) is called.
     */
    public boolean isValid() {
        return isValid;
    }

    public boolean isWishGoods() {
        return wishGoods;
    }

    public void setBuySelected(boolean buySelected) {
        isBuySelected = buySelected;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setCoverImageUr(String coverImageUr) {
        this.coverImageUr = coverImageUr;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    /**
     * Pairs with getExtra_info; both must keep the same name for the extra_info property to be
     * read and written.
     */
    public void setExtra_info(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Stored by reference, so later edits to the passed list show through this entry.
     */
    public void setFeedbackReasonOutputList(List<UserFeedbackReasonOutput> feedbackReasonOutputList) {
        this.feedbackReasonOutputList = feedbackReasonOutputList;
    }

    public void setGoodsCardVO(GoodsCardOutput goodsCardVO) {
        this.goodsCardVO = goodsCardVO;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsListType(int goodsListType) {
        this.goodsListType = goodsListType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupon(boolean groupon) {
        this.groupon = groupon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Writes isMarginLeft; the parameter name drops the is prefix to match the property
     * marginLeft.
     */
    public void setMarginLeft(boolean marginLeft) {
        isMarginLeft = marginLeft;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setOnlyGoodsId(String onlyGoodsId) {
        this.onlyGoodsId = onlyGoodsId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductDetail(boolean productDetail) {
        isProductDetail = productDetail;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setQualityStoreImgsVO(QualityStoreImgOutput qualityStoreImgsVO) {
        this.qualityStoreImgsVO = qualityStoreImgsVO;
    }

    public void setRecommendSearchCardOutput(RecommendSearchCardOutput recommendSearchCardOutput) {
        this.recommendSearchCardOutput = recommendSearchCardOutput;
    }

    /**
     * replaceImgUrl is kept apart from coverImageUr and imgUrl, and setting it changes no other
     * image field.
     */
    public void setReplaceImgUrl(String replaceImgUrl) {
        this.replaceImgUrl = replaceImgUrl;
    }

    /**
     * replacePrice does not overwrite price or salePrice, and each value is returned as stored.
     */
    public void setReplacePrice(BigDecimal replacePrice) {
        this.replacePrice = replacePrice;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Sets only isSelect; isBuySelected keeps its own value.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopCommentNumber(int shopCommentNumber) {
        this.shopCommentNumber = shopCommentNumber;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopScore(double shopScore) {
        this.shopScore = shopScore;
    }

    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }

    /**
     * setSkuId and setSkuInfo are independent, so skuId may differ from the id inside selectedItem
     * unless the caller keeps them matched.
     */
    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    /**
     * Setter for the selectedItem field under the property name skuInfo; passing null clears the
     * selected SKU.
     */
    public void setSkuInfo(GoodsItemDataOutput selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTagInfoList(List<TagListOutput> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    /**
     * Stores the map reference as given. Because the declared type is HashMap, callers must pass a
     * HashMap rather than any Map.
     */
    public void setTagInfoMap(HashMap<String, List<ProductTagOutput>> tagInfoMap) {
        this.tagInfoMap = tagInfoMap;
    }

    /**
     * tagList, tagInfoList and tagInfoMap are independent holders, and setting one does not fill
     * the others.
     */
    public void setTagList(List<GoodsTagOutput> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWholesalePrice(BigDecimal wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }

    public void setWishGoods(boolean wishGoods) {
        this.wishGoods = wishGoods;
    }

    /**
     * 批发价
     */
    private BigDecimal wholesalePrice;
}
