/*
 * Holds what is shown after a successful payment: a title and subtitle, a share reward amount as a
 * BigDecimal and a list of coupons. All fields are read through getters only.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.List;

public class PaySuccessGiftOutput extends BaseOutput {

    private String title;
    private String subTitle;
    private BigDecimal shareRewardAmount;
    private List<CouponOutput> couponVOS;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public BigDecimal getShareRewardAmount() {
        return shareRewardAmount;
    }

    public List<CouponOutput> getCouponVOS() {
        return couponVOS;
    }
}
