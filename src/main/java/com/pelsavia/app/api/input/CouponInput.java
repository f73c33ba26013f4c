/*
 * Extends the paging input with an optional status, a route data map and an optional coupon id.
 * All three are reference or boxed types, so null can mark a value that was not given.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

public class CouponInput extends PageInput {

    private Integer status;

    private Map<String, String> routeData;

    private Long couponId;

    public Long getCouponId() {
        return couponId;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
