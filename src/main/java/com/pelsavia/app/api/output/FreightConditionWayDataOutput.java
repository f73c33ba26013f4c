/*
 * Describes a free-shipping rule: a threshold amount, its display text and whether postage
 * applies.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class FreightConditionWayDataOutput extends BaseOutput {

	/**
	 * 免邮费条件,为0的时候表示都免邮费
	 */
	private BigDecimal fullFreight;

	/**
	 * 描述，实例：Receive 9.0% cashback after free shipping
	 */
	private String fullString;

	/**
	 * 是否有邮费 true-有邮费  false-无邮费
	 */
	private boolean isPostage;

	/**
	 * Compare fullFreight with zero using compareTo, not equals: new
	 * BigDecimal("0.00").equals(BigDecimal.ZERO) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	public BigDecimal getFullFreight() {
		return fullFreight;
	}

	public String getFullString() {
		return fullString;
	}

	public boolean isPostage() {
		return isPostage;
	}

	public void setFullFreight(BigDecimal fullFreight) {
		this.fullFreight = fullFreight;
	}

	public void setFullString(String fullString) {
		this.fullString = fullString;
	}

	public void setPostage(boolean isPostage) {
		this.isPostage = isPostage;
	}
}
