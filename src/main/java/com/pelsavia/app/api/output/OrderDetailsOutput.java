/*
 * Gathers everything shown for one order: identifiers, creation and arrival times, the money
 * breakdown (goods totals, promotions, coupons, points, delivery, tax, wallet, cash and
 * cash-on-delivery amounts), recipient and logistics details, child order and goods lists,
 * group-buy data and reward-points text. No field is computed from another; each value is stored
 * by a setter and returned unchanged by its getter, so totals agree with their parts only when the
 * producer fills them consistently. Primitive fields such as flags, timestamps, counts and ids
 * read false or 0 when unset, while boxed and reference fields read null.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

/**
 * Nested lists and objects are held by reference: a list passed to a setter is the same list the
 * getter returns, so changes made on either side show through to the other.
 */
public class OrderDetailsOutput extends BaseOutput {

    /**
     * 主订单ID
     */
    private String orderId;

    /**
     * Separate from orderId; both are free-form Strings and nothing here ties one to the other.
     */
    private String showOrderId;

    /**
     * createTime and createTimeStr are two independent Strings; neither is derived from the other
     * here, so a producer must fill both if both are read.
     */
    private String createTime;

    /**
     * Primitive, so an order built without calling setCanUpdateAddress reads false; its reader is
     * named getCanUpdateAddress, which bean tools still accept as the reader of a boolean
     * property.
     */
    private boolean canUpdateAddress;

    /**
     * Long value with no unit fixed by this class; it reads 0 until set, so 0 cannot be told apart
     * from unset.
     */
    private long orderLessTime;

    private String createTimeStr;

    /**
     * Plain String passed through unchanged; this class neither builds nor checks its content.
     */
    private String payForH5;

    /**
     * 商品总额
     */
    private BigDecimal goodsAmount;

    /**
     * promotionAmount, discountAmount, goodsDiscountAmount, storeCouponDiscount,
     * overlayCouponAmount and personalLimitDiscount are separate BigDecimal fields; none is summed
     * into another here, so any total the caller shows must be put together outside this class.
     */
    private BigDecimal promotionAmount;

    /**
     * 平台券金额
     */
    private BigDecimal platformCouponAmount;

    /**
     * 运费
     */
    private BigDecimal deliveryMoney;

    /**
     * 各物流方式运费
     */
    private List<OrderDeliveryMoneyOutput> orderDeliveryMoneyVOList;

    /**
     * 订单类型
     */
    private int orderType;

    /**
     * 订单实际金额，商品总额-优惠值+运费
     */
    private BigDecimal amount;

    /**
     * 使用积分数量
     */
    private BigDecimal pointsAmount;

    /**
     * 优惠金额
     */
    private BigDecimal discountAmount;

    /**
     * List of individual discounts kept alongside the discountAmount total; the total is not
     * recomputed from this list, so the two agree only when filled consistently.
     */
    private List<DiscountOutput> discounts;

    /**
     * 店铺满减优惠折扣
     */
    private BigDecimal storeCouponDiscount;

    /**
     * Stored as given; not derived from the goods lines in goodsVoList or detailVoList.
     */
    private BigDecimal goodsDiscountAmount;

    private BigDecimal overlayCouponAmount;

    /**
     * goodsMoney, goodsAmount and subtotal are three independent amount fields; setting one leaves
     * the others unchanged.
     */
    private BigDecimal goodsMoney;

    /**
     * 钱包支付金额
     */
    private BigDecimal walletPayAmount;

    /**
     * 物流方式名称
     */
    private String logisticsModeName;

    /**
     * 钱包用过积分
     */
    private BigDecimal useCreditsAmount;

    /**
     * 现金支付金额
     */
    private BigDecimal cashPayAmount;

    /**
     * 货到付款以后支付金额
     */
    private BigDecimal codMoney;


    /**
     * 商品数量
     */
    private Integer num;

    /**
     * 送达时间
     */
    private String arrivalTime;

    /**
     * 送达描述
     */
    private String arrivalDesc;

    /**
     * beforeTime and afterTime are opaque Strings next to arrivalTime; no parsing or ordering
     * between them happens here.
     */
    private String beforeTime;

    private String afterTime;

    /**
     * 渠道 安卓ios默认的0  0：默认,1:b扫码 2：备货单  3:下店单  4:活动单  5:复购单
     */
    private Integer channel;

    /**
     * 包裹信息
     */
    private String packageInfo;

    /**
     * 包裹数
     */
    private int packageNum;

    /**
     * 子订单列表
     */
    private List<ChildOrderDetailsOutput> detailVoList;

    /**
     * 商品列表
     */
    private List<GoodsOrderInfoOutput> goodsVoList;

    /**
     * 折扣类型
     */
    private Integer discountType;

    /**
     * 是否可以取消订单
     */
    private boolean cancelShow;

    /**
     * 支付订单id
     */
    private String payId;

    /**
     * 物流单号
     */
    private String logisticsNo;

    /**
     * 是否存在售后
     */
    private boolean afterSale;

    /**
     * 物流单号列表
     */
    private List<String> logisticsNoList;

    /**
     * 送货方式
     */
    private Integer deliveryType;

    /**
     * 店铺id
     */
    private String storeId;

    /**
     * 订单地址
     */
    private AddressOutput orderAddressVO;

    /**
     * 门店类型
     */
    private Integer storeType;

    /**
     * 税费
     */
    private BigDecimal tax;

    /**
     * 收货地址
     */
    private String recipientAddress;

    /**
     * 支付方式
     */
    private String payment;

    /**
     * 收货人姓名
     */
    private String recipientName;

    /**
     * Stored beside recipientAddress as an independent String; neither is built from the other.
     */
    private String recipientPath;

    /**
     * 手机
     */
    private String recipientMobile;

    /**
     * *支付状态 0:未支付，1：已支付,2.支付失败，3.支付成功回调关闭,4:取消，5,部分支付成功
     */
    private Byte status;

    /**
     * 1:普通订单 2:团购订单
     */
    private Byte type;

    /**
     * 自定义端开始时间
     */
    private String startDate;

    /**
     * 自定义端结束时间
     */
    private String endDate;

    /**
     * 节点时间戳
     */
    private long endTime;

    /**
     * 订单评论状态 0 :未评论 1:已评论
     */
    private byte commentStatus;

    /**
     * hostUserId, groupId and userId are primitive longs, so an order with no group reads groupId
     * 0 rather than null.
     */
    private long hostUserId;

    /**
     * 团id
     */
    private long groupId;

    private long userId;

    /**
     * 个人限时折扣
     */
    private BigDecimal personalLimitDiscount;

    /**
     * 商品总额
     */
    private BigDecimal subtotal;

    /**
     * 税额
     */
    private BigDecimal taxAmount;

    /**
     * Reference to group-buy goods data; stays null for an order that never had it set, so readers
     * must check before use.
     */
    private GroupGoodsOutput grouponInfo;

    /**
     * rewardPointsAmount, rewardPointsText and rewardPointsRouteUrl are set one by one; setting
     * the amount does not fill the text or the route.
     */
    private BigDecimal rewardPointsAmount;
    private String rewardPointsText;
    private String rewardPointsRouteUrl;

    /**
     * Primitive flag defaulting to false, as do afterSale and cancelShow.
     */
    private boolean canGenerateOrder;

    public String getAfterTime() {
        return afterTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getArrivalDesc() {
        return arrivalDesc;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBeforeTime() {
        return beforeTime;
    }

    public boolean getCanUpdateAddress() {
        return canUpdateAddress;
    }

    public BigDecimal getCashPayAmount() {
        return cashPayAmount;
    }

    /**
     * Boxed Integer, so it reads null until setChannel is called; the value 0 must be set
     * explicitly.
     */
    public Integer getChannel() {
        return channel;
    }

    public BigDecimal getCodMoney() {
        return codMoney;
    }

    /**
     * Primitive byte, so a fresh object reads 0, which the field comment lists as the
     * not-commented state.
     */
    public byte getCommentStatus() {
        return commentStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public BigDecimal getDeliveryMoney() {
        return deliveryMoney;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public List<ChildOrderDetailsOutput> getDetailVoList() {
        return detailVoList;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public List<DiscountOutput> getDiscounts() {
        return discounts;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Primitive long that reads 0 until set; its unit is not fixed by this class.
     */
    public long getEndTime() {
        return endTime;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public BigDecimal getGoodsDiscountAmount() {
        return goodsDiscountAmount;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public List<GoodsOrderInfoOutput> getGoodsVoList() {
        return goodsVoList;
    }

    public long getGroupId() {
        return groupId;
    }

    public GroupGoodsOutput getGrouponInfo() {
        return grouponInfo;
    }

    public long getHostUserId() {
        return hostUserId;
    }

    public String getLogisticsModeName() {
        return logisticsModeName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    /**
     * Returns the stored list itself, which may be null; logisticsNo is a separate single String
     * and is not taken from this list.
     */
    public List<String> getLogisticsNoList() {
        return logisticsNoList;
    }

    public Integer getNum() {
        return num;
    }

    public AddressOutput getOrderAddressVO() {
        return orderAddressVO;
    }

    public List<OrderDeliveryMoneyOutput> getOrderDeliveryMoneyVOList() {
        return orderDeliveryMoneyVOList;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getOrderLessTime() {
        return orderLessTime;
    }

    /**
     * Primitive int, unlike the boxed discountType, deliveryType and storeType, so an unset order
     * type reads 0 rather than null.
     */
    public int getOrderType() {
        return orderType;
    }

    public BigDecimal getOverlayCouponAmount() {
        return overlayCouponAmount;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    /**
     * packageNum is independent of packageInfo and logisticsNoList; a count of 2 does not imply
     * two entries in either.
     */
    public int getPackageNum() {
        return packageNum;
    }

    public String getPayForH5() {
        return payForH5;
    }

    public String getPayId() {
        return payId;
    }

    public String getPayment() {
        return payment;
    }

    public BigDecimal getPersonalLimitDiscount() {
        return personalLimitDiscount;
    }

    public BigDecimal getPlatformCouponAmount() {
        return platformCouponAmount;
    }

    public BigDecimal getPointsAmount() {
        return pointsAmount;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPath() {
        return recipientPath;
    }

    public BigDecimal getRewardPointsAmount() {
        return rewardPointsAmount;
    }

    public String getRewardPointsRouteUrl() {
        return rewardPointsRouteUrl;
    }

    public String getRewardPointsText() {
        return rewardPointsText;
    }

    public String getShowOrderId() {
        return showOrderId;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Boxed Byte: null when never set, which matches none of the listed payment states, so compare
     * with a constant before unboxing.
     */
    public Byte getStatus() {
        return status;
    }

    public BigDecimal getStoreCouponDiscount() {
        return storeCouponDiscount;
    }

    public String getStoreId() {
        return storeId;
    }

    public Integer getStoreType() {
        return storeType;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * Boxed Byte like status; null until set, so an unset type is neither of the two listed order
     * kinds.
     */
    public Byte getType() {
        return type;
    }

    public BigDecimal getUseCreditsAmount() {
        return useCreditsAmount;
    }

    public long getUserId() {
        return userId;
    }

    public BigDecimal getWalletPayAmount() {
        return walletPayAmount;
    }

    public boolean isAfterSale() {
        return afterSale;
    }

    public boolean isCanGenerateOrder() {
        return canGenerateOrder;
    }

    public boolean isCancelShow() {
        return cancelShow;
    }

    public void setAfterSale(boolean afterSale) {
        this.afterSale = afterSale;
    }

    public void setAfterTime(String afterTime) {
        this.afterTime = afterTime;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setArrivalDesc(String arrivalDesc) {
        this.arrivalDesc = arrivalDesc;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBeforeTime(String beforeTime) {
        this.beforeTime = beforeTime;
    }

    public void setCanGenerateOrder(boolean canGenerateOrder) {
        this.canGenerateOrder = canGenerateOrder;
    }

    public void setCanUpdateAddress(boolean canUpdateAddress) {
        this.canUpdateAddress = canUpdateAddress;
    }

    public void setCancelShow(boolean cancelShow) {
        this.cancelShow = cancelShow;
    }

    public void setCashPayAmount(BigDecimal cashPayAmount) {
        this.cashPayAmount = cashPayAmount;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setCodMoney(BigDecimal codMoney) {
        this.codMoney = codMoney;
    }

    public void setCommentStatus(byte commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDeliveryMoney(BigDecimal deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Stores the given child order list reference; passing null clears it and the getter then
     * returns null.
     */
    public void setDetailVoList(List<ChildOrderDetailsOutput> detailVoList) {
        this.detailVoList = detailVoList;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public void setDiscounts(List<DiscountOutput> discounts) {
        this.discounts = discounts;
    }

    /**
     * startDate and endDate are free-form Strings, unrelated here to the long endTime.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsDiscountAmount(BigDecimal goodsDiscountAmount) {
        this.goodsDiscountAmount = goodsDiscountAmount;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public void setGoodsVoList(List<GoodsOrderInfoOutput> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * Accepts null to clear the group-buy data; the getter then returns null.
     */
    public void setGrouponInfo(GroupGoodsOutput grouponInfo) {
        this.grouponInfo = grouponInfo;
    }

    public void setHostUserId(long hostUserId) {
        this.hostUserId = hostUserId;
    }

    public void setLogisticsModeName(String logisticsModeName) {
        this.logisticsModeName = logisticsModeName;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setLogisticsNoList(List<String> logisticsNoList) {
        this.logisticsNoList = logisticsNoList;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOrderAddressVO(AddressOutput orderAddressVO) {
        this.orderAddressVO = orderAddressVO;
    }

    /**
     * Stores the list of per-delivery-mode fees as given; deliveryMoney is a separate field and is
     * not picked from this list.
     */
    public void setOrderDeliveryMoneyVOList(List<OrderDeliveryMoneyOutput> orderDeliveryMoneyVOList) {
        this.orderDeliveryMoneyVOList = orderDeliveryMoneyVOList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderLessTime(long orderLessTime) {
        this.orderLessTime = orderLessTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOverlayCouponAmount(BigDecimal overlayCouponAmount) {
        this.overlayCouponAmount = overlayCouponAmount;
    }

    /**
     * Overwrites the text only; packageNum keeps its value.
     */
    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public void setPayForH5(String payForH5) {
        this.payForH5 = payForH5;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPersonalLimitDiscount(BigDecimal personalLimitDiscount) {
        this.personalLimitDiscount = personalLimitDiscount;
    }

    public void setPlatformCouponAmount(BigDecimal platformCouponAmount) {
        this.platformCouponAmount = platformCouponAmount;
    }

    /**
     * pointsAmount and useCreditsAmount are independent fields; setting one does not change the
     * other.
     */
    public void setPointsAmount(BigDecimal pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPath(String recipientPath) {
        this.recipientPath = recipientPath;
    }

    public void setRewardPointsAmount(BigDecimal rewardPointsAmount) {
        this.rewardPointsAmount = rewardPointsAmount;
    }

    public void setRewardPointsRouteUrl(String rewardPointsRouteUrl) {
        this.rewardPointsRouteUrl = rewardPointsRouteUrl;
    }

    public void setRewardPointsText(String rewardPointsText) {
        this.rewardPointsText = rewardPointsText;
    }

    public void setShowOrderId(String showOrderId) {
        this.showOrderId = showOrderId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Accepts null, which leaves the payment status unset; no range check keeps the value within
     * the listed codes.
     */
    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStoreCouponDiscount(BigDecimal storeCouponDiscount) {
        this.storeCouponDiscount = storeCouponDiscount;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreType(Integer storeType) {
        this.storeType = storeType;
    }

    /**
     * Stored as given and not checked against goodsAmount.
     */
    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * tax and taxAmount are independent fields; setting one leaves the other as it was, so a
     * caller reading either must know which one the producer fills.
     */
    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUseCreditsAmount(BigDecimal useCreditsAmount) {
        this.useCreditsAmount = useCreditsAmount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * walletPayAmount, cashPayAmount and codMoney are set independently and nothing here subtracts
     * one from another; with amount 100 and walletPayAmount 30, cashPayAmount stays null until a
     * value is stored.
     */
    public void setWalletPayAmount(BigDecimal walletPayAmount) {
        this.walletPayAmount = walletPayAmount;
    }
}
