/*
 * Describes one gift coupon: spend threshold, discount, type, status, id, remaining time and
 * display texts, each behind a plain getter and setter.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class GiftCouponOutput extends BaseOutput {
	/**
	 * 金额满足条件
	 */
	private BigDecimal cashCondition;
	/**
	 * 下单所享的内容，文字描述
	 */
	private String content;
	/**
	 * 优惠券类型 1：店铺；2：多店铺；3：活动;4:新人
	 */
	private int couponType;
	/**
	 * id
	 */
	private long id;
	/**
	 * 剩余时间
	 */
	private long lessTime;

	/**
	 * 优惠金额
	 */
	private BigDecimal reduceAmount;

	/**
	 * 优惠券状态 0：画圈中；1：立即使用；2：已绑定
	 */
	private int status;

	/**
	 * 描述内容
	 */
	private String subTitle;

	/**
	 * 使用说明
	 */
	private String title;

	/**
	 * Both money fields are BigDecimal and start as null, so a caller comparing, say, a
	 * cashCondition of 20.00 with a reduceAmount of 5.00 must check each for null before calling
	 * compareTo.
	 */
	public BigDecimal getCashCondition() {
		return cashCondition;
	}

	public String getContent() {
		return content;
	}

	public int getCouponType() {
		return couponType;
	}

	public long getId() {
		return id;
	}

	public long getLessTime() {
		return lessTime;
	}

	public BigDecimal getReduceAmount() {
		return reduceAmount;
	}

	/**
	 * A new object has status 0, which is the first state listed for that field, and couponType 0,
	 * which matches none of the listed types 1 to 4.
	 */
	public int getStatus() {
		return status;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setCashCondition(BigDecimal cashCondition) {
		this.cashCondition = cashCondition;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCouponType(int couponType) {
		this.couponType = couponType;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLessTime(long lessTime) {
		this.lessTime = lessTime;
	}

	public void setReduceAmount(BigDecimal reduceAmount) {
		this.reduceAmount = reduceAmount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
