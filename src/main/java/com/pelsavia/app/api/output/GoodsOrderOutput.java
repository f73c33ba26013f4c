/*
 * Carries one order as plain data: each private field is set by its setter and read back by its
 * getter, with no checks, derivations or copying. The order's goods appear through two lists,
 * goodsVoList of OrderDetailGoodsOutput and invalidList of GoodsOrderInfoOutput, both held by
 * reference. No call order is needed. No field has an initializer and all of them are reference
 * types, so every field reads null until its setter runs.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 订单详情数据
 */
public class GoodsOrderOutput extends BaseOutput {

	private Long id;

	private Long userId;

	private String orderId;

	private String cancelType;

	private String sendId;

	/**
	 * Null until set and stored with the caller's scale; nothing here sums cashPayAmount,
	 * walletPayAmount, discountAmount or deliveryMoney into it, so the parts and the total are set
	 * separately.
	 */
	private BigDecimal amount;

	/**
	 * Byte wrapper, null until set, so byte s = getStatus() throws NullPointerException on a fresh
	 * object. A caller that casts 200 to byte stores -56, since Byte holds only -128 to 127. The
	 * other Byte fields behave the same way.
	 */
	private Byte status;

	private BigDecimal cashPayAmount;

	private BigDecimal walletPayAmount;

	/**
	 * Byte code kept separately from discountAmount; setting the amount does not set the type.
	 */
	private Byte discountType;

	private BigDecimal discountAmount;

	private Byte deliveryType;

	private String areaCode;

	private String payment;

	/**
	 * A Long that reads null when unset, unlike the primitive long endTime of
	 * GoodsOrderInfoOutput, which reads 0.
	 */
	private Long endTime;

	private Byte isDel;

	private Byte channel;

	private String returnId;

	private String invalidType;

	/**
	 * Shared by reference: the list passed to setInvalidList is the one getInvalidList returns, so
	 * changes made through either are seen by both.
	 */
	private List<GoodsOrderInfoOutput> invalidList;

	private Byte type;

	private String recipientMobile;

	private String logisticsNo;

	private String logisticsChannel;

	private BigDecimal deliveryMoney;

	private String payId;

	/**
	 * 结果编码
	 */
	private String resultMessage;

	/**
	 * 跳转链接
	 */
	private String payForH5;

	private String createTime;

	/**
	 * Independent of createTime; setting one leaves the other unchanged, so the two can disagree
	 * unless the caller fills both.
	 */
	private String createTimeStr;

	private String deliveryTime;

	/**
	 * Kept apart from deliveryTime in the same way that createTimeStr is kept apart from
	 * createTime.
	 */
	private String deliveryTimeStr;

	private String recipientAddress;

	/**
	 * Stored as a plain string; nothing here parses startDate or endDate or checks that one comes
	 * before the other.
	 */
	private String startDate;

	private String endDate;

	/**
	 * Kept apart from orderId; neither setter updates the other.
	 */
	private String showOrderId;

	private String recipientName;

	private String recipientPath;

	/**
	 * Null until set and returned by reference; null and an empty list are distinct states.
	 */
	private List<OrderDetailGoodsOutput> goodsVoList;

	/**
	 * 返回的积分抵扣后的用户实际支付金额区间
	 */
	private String rewardPointsText;

	/**
	 * 积分规则的跳转路由
	 */
	private String rewardPointsRouteUrl;

	/**
	 * Like afterTime, a String with no format enforced by this class.
	 */
	private String beforeTime;

	private String afterTime;

	private Long templateId;

	/**
	 * Long wrapper, so reading it into a long with getOrderLessTime() while it is unset throws
	 * NullPointerException.
	 */
	private Long orderLessTime;

	public String getAfterTime() {
		return afterTime;
	}

	public void setAfterTime(String afterTime) {
		this.afterTime = afterTime;
	}

	public String getBeforeTime() {
		return beforeTime;
	}

	public void setBeforeTime(String beforeTime) {
		this.beforeTime = beforeTime;
	}

	public Long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}

	public String getRewardPointsText() {
		return rewardPointsText;
	}

	public void setRewardPointsText(String rewardPointsText) {
		this.rewardPointsText = rewardPointsText;
	}

	public String getRewardPointsRouteUrl() {
		return rewardPointsRouteUrl;
	}

	public void setRewardPointsRouteUrl(String rewardPointsRouteUrl) {
		this.rewardPointsRouteUrl = rewardPointsRouteUrl;
	}

	public Long getOrderLessTime() {
		return orderLessTime;
	}

	/**
	 * Accepts null, which the getter then returns unchanged.
	 */
	public void setOrderLessTime(Long orderLessTime) {
		this.orderLessTime = orderLessTime;
	}

	public String getCancelType() {
		return cancelType;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getLogisticsChannel() {
		return logisticsChannel;
	}

	public void setLogisticsChannel(String logisticsChannel) {
		this.logisticsChannel = logisticsChannel;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public BigDecimal getDeliveryMoney() {
		return deliveryMoney;
	}

	public void setDeliveryMoney(BigDecimal deliveryMoney) {
		this.deliveryMoney = deliveryMoney;
	}

	public Byte getType() {
		return type;
	}

	/**
	 * Stores the Byte as given; passing null clears the value, and the other setters likewise
	 * accept null.
	 */
	public void setType(Byte type) {
		this.type = type;
	}

	public String getRecipientMobile() {
		return recipientMobile;
	}

	public void setRecipientMobile(String recipientMobile) {
		this.recipientMobile = recipientMobile;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public BigDecimal getCashPayAmount() {
		return cashPayAmount;
	}

	public void setCashPayAmount(BigDecimal cashPayAmount) {
		this.cashPayAmount = cashPayAmount;
	}

	public BigDecimal getWalletPayAmount() {
		return walletPayAmount;
	}

	public void setWalletPayAmount(BigDecimal walletPayAmount) {
		this.walletPayAmount = walletPayAmount;
	}

	public Byte getDiscountType() {
		return discountType;
	}

	public void setDiscountType(Byte discountType) {
		this.discountType = discountType;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public Byte getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(Byte deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Under JavaBeans naming, this getter and setIsDel form the property isDel, unlike the
	 * is-prefixed booleans of GoodsOrderInfoOutput.
	 */
	public Byte getIsDel() {
		return isDel;
	}

	public void setIsDel(Byte isDel) {
		this.isDel = isDel;
	}

	public Byte getChannel() {
		return channel;
	}

	public void setChannel(Byte channel) {
		this.channel = channel;
	}

	public String getPayForH5() {
		return payForH5;
	}

	public void setPayForH5(String payForH5) {
		this.payForH5 = payForH5;
	}

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public String getReturnId() {
		return returnId;
	}

	public void setReturnId(String returnId) {
		this.returnId = returnId;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getDeliveryTimeStr() {
		return deliveryTimeStr;
	}

	public void setDeliveryTimeStr(String deliveryTimeStr) {
		this.deliveryTimeStr = deliveryTimeStr;
	}

	public String getRecipientAddress() {
		return recipientAddress;
	}

	public void setRecipientAddress(String recipientAddress) {
		this.recipientAddress = recipientAddress;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getShowOrderId() {
		return showOrderId;
	}

	public void setShowOrderId(String showOrderId) {
		this.showOrderId = showOrderId;
	}

	public String getRecipientName() {
		return recipientName;
	}

	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}

	public String getRecipientPath() {
		return recipientPath;
	}

	public void setRecipientPath(String recipientPath) {
		this.recipientPath = recipientPath;
	}

	public List<GoodsOrderInfoOutput> getInvalidList() {
		return invalidList;
	}

	public void setInvalidList(List<GoodsOrderInfoOutput> invalidList) {
		this.invalidList = invalidList;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public List<OrderDetailGoodsOutput> getGoodsVoList() {
		return goodsVoList;
	}

	public void setGoodsVoList(List<OrderDetailGoodsOutput> goodsVoList) {
		this.goodsVoList = goodsVoList;
	}

	public String getInvalidType() {
		return invalidType;
	}

	public void setInvalidType(String invalidType) {
		this.invalidType = invalidType;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

}
