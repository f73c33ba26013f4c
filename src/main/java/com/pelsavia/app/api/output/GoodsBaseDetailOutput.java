/*
 * Bundles a goods detail response: configuration, coupon block, goods info and user-operation info
 * as nested output objects, plus event id, error text and invoke-chain strings.
 */
package com.pelsavia.app.api.output;

public class GoodsBaseDetailOutput extends BaseOutput{

    /**
     * 商品配置信息
     */
    private TopConfigOutput config;

    /**
     * 商品优惠券信息
     */
    private GoodsCouponOutput couponInfo;

    /**
     * 事件id
     */
    private String eventId;

    /**
     * 弹窗错误信息
     */
    private String exceptionReason;

    /**
     * 商品信息
     */
    private GoodsBaseInfoOutput goodsInfo;
    /**
     *调用链
     */
    private String invokeChain;

    /**
     * 用户操作信息
     */
    private UserOperationOutput userInfo;

	/**
	 * Each nested object starts as null and is stored and returned by reference, so a caller that
	 * mutates the object from getGoodsInfo or getCouponInfo changes this response too.
	 */
	public TopConfigOutput getConfig() {
		return config;
	}

	public GoodsCouponOutput getCouponInfo() {
		return couponInfo;
	}

	public String getEventId() {
		return eventId;
	}

	/**
	 * exceptionReason is an independent string; setting it does not clear or alter goodsInfo or
	 * any other member.
	 */
	public String getExceptionReason() {
		return exceptionReason;
	}

	public GoodsBaseInfoOutput getGoodsInfo() {
		return goodsInfo;
	}

	public String getInvokeChain() {
		return invokeChain;
	}

	public UserOperationOutput getUserInfo() {
		return userInfo;
	}

	public void setConfig(TopConfigOutput config) {
		this.config = config;
	}

	public void setCouponInfo(GoodsCouponOutput couponInfo) {
		this.couponInfo = couponInfo;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setExceptionReason(String exceptionReason) {
		this.exceptionReason = exceptionReason;
	}

	public void setGoodsInfo(GoodsBaseInfoOutput goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public void setInvokeChain(String invokeChain) {
		this.invokeChain = invokeChain;
	}

	public void setUserInfo(UserOperationOutput userInfo) {
		this.userInfo = userInfo;
	}
}
