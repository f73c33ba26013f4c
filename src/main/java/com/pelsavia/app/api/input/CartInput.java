/*
 * Collects the fields of a cart request: the goods list, several string maps, country, group and
 * store details, order type, an overlay coupon code and two settings with non-null defaults. Each
 * accessor reads or assigns one field with no checks, and the class is Serializable through
 * BaseInput.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;

import java.util.List;
import java.util.Map;

public class CartInput extends BaseInput {

    /**
     * afInfo, facebookInfo and routeData are free string-to-string maps kept by reference. Their
     * setters accept null and store it.
     */
    private Map<String, String> afInfo;
    /**
     * Elements are typed with the output class GoodsOrderInfoOutput, the same element type
     * BuyOnePieceInput uses.
     */
    private List<GoodsOrderInfoOutput> cartGoods;
    private String countryCode;
    private Map<String, String> facebookInfo;
    /**
     * groupId is a primitive long and reads 0 when unset, while storeId, templateId and orderType
     * are boxed and read null.
     */
    private long groupId;
    private Integer orderType;
    private String overlayCouponCode;
    private Map<String, String> routeData;
    private Long storeId;
    private String storeName;
    private Long templateId;
    /**
     * continueInfo starts as the string "0" and queryType as 1, so a request that never sets them
     * reads these values. Setting continueInfo to null replaces the default with null.
     */
    private String continueInfo = "0";
    private int queryType = 1;

    public Map<String, String> getAfInfo() {
        return this.afInfo;
    }

    public List<GoodsOrderInfoOutput> getCartGoods() {
        return this.cartGoods;
    }

    public String getContinueInfo() {
        return this.continueInfo;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public Map<String, String> getFacebookInfo() {
        return this.facebookInfo;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public Integer getOrderType() {
        return this.orderType;
    }

    public String getOverlayCouponCode() {
        return this.overlayCouponCode;
    }

    public int getQueryType() {
        return this.queryType;
    }

    public Map<String, String> getRouteData() {
        return this.routeData;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public Long getTemplateId() {
        return this.templateId;
    }

    public void setAfInfo(Map<String, String> afInfo) {
        this.afInfo = afInfo;
    }

    public void setCartGoods(List<GoodsOrderInfoOutput> cartGoods) {
        this.cartGoods = cartGoods;
    }

    public void setContinueInfo(String continueInfo) {
        this.continueInfo = continueInfo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFacebookInfo(Map<String, String> facebookInfo) {
        this.facebookInfo = facebookInfo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setOverlayCouponCode(String overlayCouponCode) {
        this.overlayCouponCode = overlayCouponCode;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
}
