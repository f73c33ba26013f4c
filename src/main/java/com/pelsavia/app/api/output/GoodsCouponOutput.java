/*
 * Groups a goods item's coupon list with its shop first-order coupon.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class GoodsCouponOutput extends BaseOutput{

	/**
	 * 优惠券信息
	 * 0：画圈中；1：立即使用；2：已绑定
	 */
	private List<CouponOutput> couponInfos;

	/**
	 * 店铺首单优惠券
	 */
	private UserShopFirstOrderOutput shopFirstOrderCoupon;

	public List<CouponOutput> getCouponInfos() {
		return couponInfos;
	}

	/**
	 * getFirstOrderCoupon and setFirstOrderCoupon access the shopFirstOrderCoupon field, so the
	 * bean property is named firstOrderCoupon.
	 */
	public UserShopFirstOrderOutput getFirstOrderCoupon() {
		return shopFirstOrderCoupon;
	}

	public void setCouponInfos(List<CouponOutput> couponInfos) {

		this.couponInfos = couponInfos;
	}

	public void setFirstOrderCoupon(UserShopFirstOrderOutput shopFirstOrderCoupon) {
		this.shopFirstOrderCoupon = shopFirstOrderCoupon;
	}
}
