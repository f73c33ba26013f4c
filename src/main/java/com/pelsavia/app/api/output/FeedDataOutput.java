/*
 * Acts as one shared item type for several feed layouts. These include general entries, header
 * prompts, banner or advert blocks with prices and a goods list, paging data, and coupon-style
 * feed cards. Every layout uses the same flat object, and any field its layout does not use keeps
 * its default (null, 0 or false). The only logic is in getCouponType, which turns a null coupon
 * type into 0. There are two setCouponType overloads, one taking int and one taking Integer, and
 * both write the same field.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class FeedDataOutput extends BaseOutput{
    private String dataType;//gg

    private String backgroundImg;//gg背景图

    private String title;//gg 标题

    private String subTitle;//gg 子标题

    /**
     * type, dataType and baseType are three separate fields. Nothing in this class keeps them
     * consistent, so the code that fills an item must set whichever one its readers switch on.
     */
    private String type;//我的瀑布流商品类型

    /**
     * categoryId and extraInfo are free-form strings with no parsing here.
     */
    private String categoryId;

    private String extraInfo;


    /**
     * 通用字段
     */
    private int baseType;
    /**
     * Together with baseType, these icon fields make up the general-purpose group. The URLs are
     * plain strings and are not validated.
     */
    private String iconImg;// icon img url
    private String entryTitle;// icon tip name
    private String routeUrl;// icon route url

    /**
     * FEED_LIST_HEADER_PROMP 瀑布流头部提示实体
     */

    private String prompTitle;// 瀑布流头部提示字段 提示title

    /**
     * The prompt message, button text and image fill out the header-prompt group; they are only
     * stored and returned.
     */
    private String prompMsg;//瀑布流头部提示字段 提示内容

    private String prompButtonMsg;//瀑布流头部提示字段 提示按钮

    private String prompImg; //瀑布流头部提示字段 提示直接图片




    /**
     * ********************用于GG,banner广告位 START

     */
    private String imgUrl;// GG banner img， icon img url

    /**
     * The banner or advert group starts here. Prices are BigDecimal and stay null until set, so
     * readers must handle null before formatting them.
     */
    private String backImg; // GG descr background

    private String couponWords;// GG descr word

    private BigDecimal price;// GG goods price

    private BigDecimal marketPrice;// GG Market price

    private String goodsName; // GG goods name

    /**
     * The first_ and second_ fields form two separate price slots and two separate image slots.
     * This class does not link them to each other or to price and marketPrice.
     */
    private BigDecimal first_price;// PRComm price

    private BigDecimal second_price; // PRComm Market price

    private String first_imgUrl;// PRComm first img

    private String second_imgUrl; // PRComm second bak img

    /**
     * The setter stores the caller's list reference and the getter returns that same object, so
     * changes to the list on either side show through this item.
     */
    private List<GoodsListOutput> records;// GG GOODS list

    //header img

    private String textTitle;// GG ALL FOR YOU  title

    /**
     * The textTitle and textContent pair is stored independently of the other title fields.
     */
    private String textContent; // GG ALL FOR YOU  content

    /**
     * *******banner广告位 END******
     */

    /**
     * 分页字段
     */
    private int firstResult;
    /**
     * The paging ints all default to 0 and are only stored. Nothing here works out pageCount from
     * rowCount and pageSize, or checks that startPage does not exceed endPage, so whoever fills
     * them must keep them consistent.
     */
    private int pageNow;
    private int pageSize;
    private int pageCount;
    private int rowCount;
    private int startPage;
    private int endPage;
    private int pagecode;

    /**
     * 是否已从缓存中获取
     */
    private boolean isFromCache = false;
    /**
     * 用于判断数据是否已经被点击过
     */
    private boolean select;



    /*************用于我的瀑布流*****************/
    private String value;
    /**
     * A primitive long, so a missing coupon id reads as 0.
     */
    private long couponId;
    /**
     * Unlike couponType, sort is returned by getSort as a raw Integer, so a caller that unboxes it
     * must first rule out null.
     */
    private Integer sort; //排序

    /**
     * The score is a double and defaults to 0.0; no ordering here uses it.
     */
    private double score;

    private int remainLeft;//剩余可用第天数

    private int status;//状态

    /**
     * lessTime and endTime are set independently of each other. Neither one is derived from the
     * other or from the current time.
     */
    private long lessTime;// 剩余时间 | hours

    /**
     * The setter accepts any int, so values other than the two described are not rejected.
     */
    private int isShowDay; // 是否显示 天 0： 不显示 1：显示

    private long endTime;// 限时结束时间戳

    /**
     * remainingDays is a String kept alongside the int remainLeft. The two are not synchronised in
     * this class.
     */
    private String remainingDays;//递减天数

    /**
     * This field is stored boxed so it can be null, but it is always read through getCouponType,
     * which turns null into 0.
     */
    private Integer couponType;// 瀑布流头部优惠券类型

    private String discountLabel;

    /**
     * The expiry and effective time texts are preformatted strings and are not parsed here.
     */
    private String expireTime;

    private String effectiveTime;//保质期提示

    private String suitableGoodsType;//适用商品类型

    /**
     * Both coupon amounts are BigDecimal and stay null until set; no comparison between them is
     * made here.
     */
    private BigDecimal reduceAmount;// 立减金额

    private BigDecimal cashCondition;// 现金满减条件

    private int commentNumber;

    public String getBackImg() {
        return backImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public int getBaseType() {
        return baseType;
    }

    public BigDecimal getCashCondition() {
        return cashCondition;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public long getCouponId() {
        return couponId;
    }

    /**
     * A null coupon type is mapped to 0 so the int return cannot throw on unboxing. For example,
     * an item never given a coupon type returns 0, and one set to 3 returns 3. As a result, 0 and
     * unset cannot be told apart through this getter.
     */
    public int getCouponType() {
        return couponType == null ? 0 : couponType;
    }

    public String getCouponWords() {
        return couponWords;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public int getEndPage() {
        return endPage;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEntryTitle() {
        return entryTitle;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public String getFirst_imgUrl() {
        return first_imgUrl;
    }

    public BigDecimal getFirst_price() {
        return first_price;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIconImg() {
        return iconImg;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsShowDay() {
        return isShowDay;
    }

    public long getLessTime() {
        return lessTime;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageNow() {
        return pageNow;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPagecode() {
        return pagecode;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPrompButtonMsg() {
        return prompButtonMsg;
    }

    public String getPrompImg() {
        return prompImg;
    }

    public String getPrompMsg() {
        return prompMsg;
    }

    public String getPrompTitle() {
        return prompTitle;
    }

    public List<GoodsListOutput> getRecords() {
        return records;
    }

    public BigDecimal getReduceAmount() {
        return reduceAmount;
    }

    public int getRemainLeft() {
        return remainLeft;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getRowCount() {
        return rowCount;
    }

    public double getScore() {
        return score;
    }

    public String getSecond_imgUrl() {
        return second_imgUrl;
    }

    public BigDecimal getSecond_price() {
        return second_price;
    }

    /**
     * This getter returns the boxed value unchanged, so it may be null.
     */
    public Integer getSort() {
        return sort;
    }

    public int getStartPage() {
        return startPage;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSuitableGoodsType() {
        return suitableGoodsType;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTextTitle() {
        return textTitle;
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

    /**
     * Named isFromCache, so JavaBeans naming exposes this property as "fromCache". It defaults to
     * false.
     */
    public boolean isFromCache() {
        return isFromCache;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBaseType(int baseType) {
        this.baseType = baseType;
    }

    public void setCashCondition(BigDecimal cashCondition) {
        this.cashCondition = cashCondition;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    /**
     * This overload accepts null and stores it; a later getCouponType call then reads 0.
     */
    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setCouponWords(String couponWords) {
        this.couponWords = couponWords;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEntryTitle(String entryTitle) {
        this.entryTitle = entryTitle;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public void setFirst_imgUrl(String first_imgUrl) {
        this.first_imgUrl = first_imgUrl;
    }

    public void setFirst_price(BigDecimal first_price) {
        this.first_price = first_price;
    }

    /**
     * Sets the cache flag that isFromCache() reports.
     */
    public void setFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsShowDay(int isShowDay) {
        this.isShowDay = isShowDay;
    }

    public void setLessTime(long lessTime) {
        this.lessTime = lessTime;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPagecode(int pagecode) {
        this.pagecode = pagecode;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setPrompButtonMsg(String prompButtonMsg) {
        this.prompButtonMsg = prompButtonMsg;
    }

    public void setPrompImg(String prompImg) {
        this.prompImg = prompImg;
    }

    public void setPrompMsg(String prompMsg) {
        this.prompMsg = prompMsg;
    }

    public void setPrompTitle(String prompTitle) {
        this.prompTitle = prompTitle;
    }

    public void setRecords(List<GoodsListOutput> records) {
        this.records = records;
    }

    public void setReduceAmount(BigDecimal reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setRemainLeft(int remainLeft) {
        this.remainLeft = remainLeft;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSecond_imgUrl(String second_imgUrl) {
        this.second_imgUrl = second_imgUrl;
    }

    public void setSecond_price(BigDecimal second_price) {
        this.second_price = second_price;
    }

    /**
     * Sets the clicked-state flag; it starts out false.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSuitableGoodsType(String suitableGoodsType) {
        this.suitableGoodsType = suitableGoodsType;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * An int argument binds to this overload without boxing and is stored boxed in the same field.
     * setCouponType(null) cannot bind here and goes to the Integer overload instead.
     */
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }
}
