/*
 * Carries one goods line of an order, cart or check-out view as plain data. Each private field is
 * written only by its setter and read back by its getter, with no validation, conversion or
 * copying in between. Because setters store references as given, the lists, the tag map and the
 * nested output objects are shared with whoever passed them in. No call order is required. A field
 * read before its setter runs yields the Java default: null for wrapper, String, BigDecimal and
 * object fields, and 0 or false for primitives. The one exception is minPurchaseQuantity, the only
 * field with an initializer, which starts at 1.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 订单商品基本信息
 */
public class GoodsOrderInfoOutput extends BaseOutput {

	private Long id;

	private String orderId;

	private Long skuId;

	private String goodsName;

	private String skuName;

	private String imgUrl;

	/**
	 * Null until setPrice runs, and kept with whatever scale the caller used. BigDecimal.equals
	 * compares scale, so 9.9 and 9.90 are unequal there; compareTo treats them as equal, so use
	 * compareTo when comparing prices.
	 */
	private BigDecimal price;

	private BigDecimal amount;

	/**
	 * Primitive, so a line never given a quantity reads 0 rather than null, and that cannot be
	 * told apart from an explicit 0.
	 */
	private int num;

	private int addNum;

	private String orderDetailId;

	/**
	 * 瘦身前的旧skuid
	 */
	private Long originalSkuId;

	/**
	 * Null until set; setting cartId does not touch it, so the old and current cart ids are kept
	 * independently.
	 */
	private Long originalCartId;

	private String disCount;

	private BigDecimal marketPrice;

	private String goodsDesc;

	private Long shopId;

	private String shopName;

	private String goodsType;

	private String type;

	private Long cartId;

	/**
	 * 库存工位
	 */
	private String piece;

	/**
	 * Starts at 0 like num; nothing here compares stock with num or updates isEnoughStock from it,
	 * so setting one leaves the others unchanged.
	 */
	private int stock;

	/**
	 * Wrapper type that is null until set, so unboxing it into an int, as in int s =
	 * getShippingStatus(), throws NullPointerException; status and orderType behave the same way.
	 */
	private Integer shippingStatus;

	private Integer status;

	private String invalidReason;

	/**
	 * A fresh object reads false here and in isValid, so a new line reads as short of stock and
	 * not passed until the setters say otherwise.
	 */
	private boolean isEnoughStock;

	/**
	 * 是否校验通过
	 */
	private boolean isValid;

	/**
	 * 记录用户选中
	 */
	private int isCheck;

	/**
	 * 是否可点击失效按钮,默认false
	 */
	private boolean isClickInvalid;

	/**
	 * 购买goodsId，如果是套装，则是套装id
	 */
	private String goodsId;

    private BigDecimal comparePrice;

	/**
	 * 折扣
	 */
	private String value;

	private String originalGoodsId;

	private long lessTime;

	//红人活动id
	private String eventId;

	/**
	 * 弹窗信息
	 */
	private String message;

	/**
	 * 猜你喜欢
	 */
	private String invokeChain;

	/**
	 * 收藏
	 */
	private boolean isCollection;

	/**
	 * sku使用留言
	 */
	private boolean isCanFillRemark;

	private String remark;

	private String phone;

	private String createTime;

	private String showOrderId;

	/**
	 * 订单详情id
	 */
	private String showDetailId;

	private Integer orderType;

	/**
	 * 0、没有评论 1、有评论
	 */
	private int commentStatus;

	//更新收货地址
	private boolean canUpdateAddress;

	//是否为礼物卡
	private boolean wishGoods;

	/**
	 * 1包邮 2不包邮
	 */
	private int receiveStatus;

	/**
	 * 0 国内仓 1海外仓
	 */
	private int logisticsType;

	/**
	 * Null until set; getPodInfo hands back the same object it was given, so changes made through
	 * that object are visible here.
	 */
	private PodInfoOutput podInfo;

	private long groupId;

	/**
	 * 最低起购数量
	 */
	private int minPurchaseQuantity = 1;

	/**
	 * 实付价格
	 */
	private BigDecimal rewardPointsAmount;

	/**
	 * setShopCouponList stores the caller's list itself, not a copy, and getShopCouponList returns
	 * that same list, so adding or removing coupons through either reference changes this line;
	 * null until set.
	 */
	private List<CouponOutput> shopCouponList;

	private int position;

	private String invalidGoodsText;

	/**
	 * 控货校验未通过信息
	 */
	private String exceptionReason;

	/**
	 * 控货校验未通过原因编码
	 */
	private String reasonType;

	/**
	 * 控货校验未通过原因时间戳
	 */
	private String reasonTime;

	private String orderReason;

	/**
	 * Shared by reference like shopCouponList; a null here and an empty list are both possible and
	 * distinct.
	 */
	private List<TagListOutput> tagInfoList;

	/**
	 * 商品额外信息字段
	 */
	private String extensionInfo;

	/**
	 * 折扣标签
	 */
	private String discountLabel;

	/**
	 * 折扣提示标题
	 */
	private String discountTips;

	/**
	 * 加车优惠券提示
	 */
	private String addCartCouponTips;

	/**
	 * 提前购倒计时到低剩余秒数
	 */
	private String podPostponeText;

	/**
	 * 商品预计到货时间
	 */
	private String arrivalTime;

	/**
	 * 提醒发货
	 */
	private String remindShip;
	/**
	 * 阶梯价格
	 */
	private List<GradientPriceOutput> gradientPrices;
	/**
	 * 服务标签
	 */
	private String tag;

	/**
	 * 是否是预售商品
	 */
	private boolean presale;

	/**
	 * 预售信息
	 */
	private String podDetail;

	/**
	 * skuid标签
	 */
	private HashMap<String, List<ProductTagOutput>> tagInfoMap;

	/**
	 * 退款金额
	 */
	private BigDecimal refundAmount;


	/**
	 * 0正常商品，1-9拼团，10免费申样
	 */
	private int productType;

	/**
	 * Primitive long, so it reads 0 when unset, whereas GoodsOrderOutput declares its endTime as a
	 * Long that reads null; passing that Long to setEndTime unboxes it and throws
	 * NullPointerException when it is null.
	 */
	private long endTime;

	/**
	 * Returned by reference and null when never set, like the other nested output objects here.
	 */
	private GroupGoodsOutput grouponInfo;

	/**
	 * 质检原因
	 */
	private QualityCheckOutput qualityCheckVO;

	/**
	 * 降价提醒
	 */
	private PriceReminderOutput priceReminder;

	public String getAddCartCouponTips() {
		return addCartCouponTips;
	}

	public void setAddCartCouponTips(String addCartCouponTips) {
		this.addCartCouponTips = addCartCouponTips;
	}

	public String getPodPostponeText() {
		return podPostponeText;
	}

	public void setPodPostponeText(String podPostponeText) {
		this.podPostponeText = podPostponeText;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns 0 when never set, which the field comment maps to the domestic warehouse.
	 */
	public int getLogisticsType() {
		return logisticsType;
	}

	public void setLogisticsType(int logisticsType) {
		this.logisticsType = logisticsType;
	}

	/**
	 * Uses the get prefix although it returns boolean; JavaBeans naming accepts this, so the
	 * property is still canUpdateAddress.
	 */
	public boolean getCanUpdateAddress() {
		return canUpdateAddress;
	}

	public void setCanUpdateAddress(boolean canUpdateAddress) {
		this.canUpdateAddress = canUpdateAddress;
	}

	/**
	 * Reads 0 on a fresh object, which the field comment lists as the no-comment state; nothing
	 * here restricts the value to 0 or 1.
	 */
	public int getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(int commentStatus) {
		this.commentStatus = commentStatus;
	}

	public String getShowDetailId() {
		return showDetailId;
	}

	public void setShowDetailId(String showDetailId) {
		this.showDetailId = showDetailId;
	}

	public String getShowOrderId() {
		return showOrderId;
	}

	public void setShowOrderId(String showOrderId) {
		this.showOrderId = showOrderId;
	}

	public boolean isWishGoods() {
		return wishGoods;
	}

	public void setWishGoods(boolean wishGoods) {
		this.wishGoods = wishGoods;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	/**
	 * A fresh object returns 0, a value outside the 1 and 2 codes listed on the field, until
	 * setReceiveStatus runs.
	 */
	public int getReceiveStatus() {
		return receiveStatus;
	}

	public void setReceiveStatus(int receiveStatus) {
		this.receiveStatus = receiveStatus;
	}

	/**
	 * The field is named isCanFillRemark, but this pair forms the JavaBeans property
	 * canFillRemark; the same split applies to isCollection, isClickInvalid, isValid and
	 * isEnoughStock.
	 */
	public boolean isCanFillRemark() {
		return isCanFillRemark;
	}

	public void setCanFillRemark(boolean canFillRemark) {
		isCanFillRemark = canFillRemark;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isCollection() {
		return isCollection;
	}

	public void setCollection(boolean collection) {
		isCollection = collection;
	}

	public String getPiece() {
		return piece;
	}

	public void setPiece(String piece) {
		this.piece = piece;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getOriginalGoodsId() {
		return originalGoodsId;
	}

	public void setOriginalGoodsId(String originalGoodsId) {
		this.originalGoodsId = originalGoodsId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

    public BigDecimal getComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(BigDecimal comparePrice) {
        this.comparePrice = comparePrice;
    }

    public BigDecimal getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(BigDecimal marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public boolean isClickInvalid() {
		return isClickInvalid;
	}

	public void setClickInvalid(boolean clickInvalid) {
		isClickInvalid = clickInvalid;
	}

	/**
	 * Returns int, not boolean, despite the is prefix; the stored number comes back unchanged, so
	 * callers compare it with a number rather than treating it as a flag.
	 */
	public int isCheck() {
		return isCheck;
	}

	public void setCheck(int check) {
		isCheck = check;
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean valid) {
		isValid = valid;
	}

	public boolean isEnoughStock() {
		return isEnoughStock;
	}

	public void setEnoughStock(boolean enoughStock) {
		isEnoughStock = enoughStock;
	}

	public String getInvalidReason() {
		return invalidReason;
	}

	public void setInvalidReason(String invalidReason) {
		this.invalidReason = invalidReason;
	}

	public Long getCartId() {
		return cartId;
	}

	public void setCartId(Long cartId) {
		this.cartId = cartId;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getDisCount() {
		return disCount;
	}

	public void setDisCount(String disCount) {
		this.disCount = disCount;
	}

	public Long getOriginalSkuId() {
		return originalSkuId;
	}

	public void setOriginalSkuId(Long originalSkuId) {
		this.originalSkuId = originalSkuId;
	}

	public Long getOriginalCartId() {
		return originalCartId;
	}

	public void setOriginalCartId(Long originalCartId) {
		this.originalCartId = originalCartId;
	}

	public String getOrderDetailId() {
		return orderDetailId;
	}

	public void setOrderDetailId(String orderDetailId) {
		this.orderDetailId = orderDetailId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * Returned as stored; nothing here multiplies price by num, so amount stays whatever the
	 * caller set, and null if it was never set.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public int getNum() {
		return num;
	}

	/**
	 * Stores the count without comparing it to stock or minPurchaseQuantity; with the default of
	 * 1, a num of 0 is still accepted.
	 */
	public void setNum(int num) {
		this.num = num;
	}

	public int getAddNum() {
		return addNum;
	}

	public void setAddNum(int addNum) {
		this.addNum = addNum;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public Integer getShippingStatus() {
		return shippingStatus;
	}

	public void setShippingStatus(Integer shippingStatus) {
		this.shippingStatus = shippingStatus;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public boolean isPresale() {
		return presale;
	}

	public void setPresale(boolean presale) {
		this.presale = presale;
	}

	/**
	 * Returns 0 when never set; the class neither counts it down nor compares it with endTime.
	 */
	public long getLessTime() {
		return lessTime;
	}

	public void setLessTime(long lessTime) {
		this.lessTime = lessTime;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getInvokeChain() {
		return invokeChain;
	}

	public void setInvokeChain(String invokeChain) {
		this.invokeChain = invokeChain;
	}

	/**
	 * Returns 1 on a fresh object because of the field initializer, unlike the other int fields,
	 * which start at 0.
	 */
	public int getMinPurchaseQuantity() {
		return minPurchaseQuantity;
	}

	/**
	 * Accepts any int, including 0 or negative numbers, and replaces the default 1 without
	 * checking it against num or stock.
	 */
	public void setMinPurchaseQuantity(int minPurchaseQuantity) {
		this.minPurchaseQuantity = minPurchaseQuantity;
	}

	public BigDecimal getRewardPointsAmount() {
		return rewardPointsAmount;
	}

	public void setRewardPointsAmount(BigDecimal rewardPointsAmount) {
		this.rewardPointsAmount = rewardPointsAmount;
	}

	public List<CouponOutput> getShopCouponList() {
		return shopCouponList;
	}

	public void setShopCouponList(List<CouponOutput> shopCouponList) {
		this.shopCouponList = shopCouponList;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getInvalidGoodsText() {
		return invalidGoodsText;
	}

	public void setInvalidGoodsText(String invalidGoodsText) {
		this.invalidGoodsText = invalidGoodsText;
	}

	public String getExceptionReason() {
		return exceptionReason;
	}

	public void setExceptionReason(String exceptionReason) {
		this.exceptionReason = exceptionReason;
	}

	public String getReasonType() {
		return reasonType;
	}

	public void setReasonType(String reasonType) {
		this.reasonType = reasonType;
	}

	public String getReasonTime() {
		return reasonTime;
	}

	public void setReasonTime(String reasonTime) {
		this.reasonTime = reasonTime;
	}

	public String getOrderReason() {
		return orderReason;
	}

	public void setOrderReason(String orderReason) {
		this.orderReason = orderReason;
	}

	public List<TagListOutput> getTagInfoList() {
		return tagInfoList;
	}

	public void setTagInfoList(List<TagListOutput> tagInfoList) {
		this.tagInfoList = tagInfoList;
	}

	public String getExtensionInfo() {
		return extensionInfo;
	}

	public void setExtensionInfo(String extensionInfo) {
		this.extensionInfo = extensionInfo;
	}

	public String getDiscountLabel() {
		return discountLabel;
	}

	public void setDiscountLabel(String discountLabel) {
		this.discountLabel = discountLabel;
	}

	public String getDiscountTips() {
		return discountTips;
	}

	public void setDiscountTips(String discountTips) {
		this.discountTips = discountTips;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getRemindShip() {
		return remindShip;
	}

	public void setRemindShip(String remindShip) {
		this.remindShip = remindShip;
	}

	public List<GradientPriceOutput> getGradientPrices() {
		return gradientPrices;
	}

	public void setGradientPrices(List<GradientPriceOutput> gradientPrices) {
		this.gradientPrices = gradientPrices;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public long getGroupId() {
		return groupId;
	}

	/**
	 * Takes a primitive long, so passing a Long that is null throws NullPointerException at the
	 * call.
	 */
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	/**
	 * Declared as HashMap rather than Map, so setTagInfoMap takes a HashMap or a subclass such as
	 * LinkedHashMap, but not a TreeMap; the map is shared by reference.
	 */
	public HashMap<String, List<ProductTagOutput>> getTagInfoMap() {
		return tagInfoMap;
	}

	public void setTagInfoMap(HashMap<String, List<ProductTagOutput>> tagInfoMap) {
		this.tagInfoMap = tagInfoMap;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public PodInfoOutput getPodInfo() {
		return podInfo;
	}

	public void setPodInfo(PodInfoOutput podInfo) {
		this.podInfo = podInfo;
	}

    /**
     * Returns 0 when never set, the normal-goods code in the field comment; that comment places 1
     * to 9 and 10 in other groups, and nothing here restricts the value to those codes.
     */
    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

	public String getPodDetail() {
		return podDetail;
	}

	public void setPodDetail(String podDetail) {
		this.podDetail = podDetail;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public GroupGoodsOutput getGrouponInfo() {
		return grouponInfo;
	}

	public void setGrouponInfo(GroupGoodsOutput grouponInfo) {
		this.grouponInfo = grouponInfo;
	}

	public QualityCheckOutput getQualityCheckVO() {
		return qualityCheckVO;
	}

	public void setQualityCheckVO(QualityCheckOutput qualityCheckVO) {
		this.qualityCheckVO = qualityCheckVO;
	}

	public PriceReminderOutput getPriceReminder() {
		return priceReminder;
	}

	public void setPriceReminder(PriceReminderOutput priceReminder) {
		this.priceReminder = priceReminder;
	}
}
