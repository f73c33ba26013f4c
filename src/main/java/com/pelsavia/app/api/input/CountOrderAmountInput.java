/*
 * Gathers what an order-amount request carries: delivery address, cart and invalid goods, coupon
 * codes, a group id, an order type, per-category logistics modes, and flags that choose which
 * goods groups and payment aids count. Instances are plain mutable beans whose only logic is the
 * constructor. It switches every selection flag and both payment options on, so a caller opts out
 * by setting them false. Lists and logistics objects are stored as the caller's references and
 * stay null until their setters run.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.LogisticsModeOutput;

import java.util.List;

public class CountOrderAmountInput extends BaseInput {
    private Long addressId;
    private List<GoodsOrderInfoOutput> cartGoods;
    /**
     * A list, so several coupon codes can be passed at once. overlayCouponCode is a separate
     * single string, and nothing in this class merges it into the list.
     */
    private List<String> couponCode;
    /**
     * Primitive, so an unset group id reads as 0 rather than null, unlike addressId and orderType.
     */
    private long groupId;
    private List<GoodsOrderInfoOutput> invalidGoodsList;
    private LogisticsModeOutput logisticsModeVO;
    private Integer orderType;
    private String overlayCouponCode;
    private LogisticsModeOutput overseaLogisticsModeVO;
    /**
     * Each of the four logistics modes is held separately and stays null until its own setter
     * runs.
     */
    private LogisticsModeOutput sevenDayLogisticsModeVO;
    private LogisticsModeOutput wholesaleGoodsLogisticsModeVO;
    /**
     * A primitive boolean read through an is-getter, while the other three selection flags are
     * boxed Booleans. Those three can be set to null through their setters, and unboxing such a
     * null throws a NullPointerException.
     */
    private boolean selectNormalGoodsFlag;
    private Boolean selectWholesaleGoodsFlag;
    private Boolean selectSevenDayGoodsFlag;
    private Boolean selectOverseaGoodsFlag;
    private boolean useWalletPay;
    private boolean usePoints;

    /**
     * Without this constructor the primitive flags would start false and the boxed ones null. Here
     * every new instance starts with normal, wholesale, seven-day and oversea goods selected, and
     * with wallet pay and points both enabled.
     */
    public CountOrderAmountInput() {
        selectNormalGoodsFlag = true;
        selectWholesaleGoodsFlag = true;
        selectSevenDayGoodsFlag = true;
        selectOverseaGoodsFlag = true;
        useWalletPay = true;
        usePoints = true;
    }

    public Long getAddressId() {
        return addressId;
    }

    public List<GoodsOrderInfoOutput> getCartGoods() {
        return cartGoods;
    }

    public List<String> getCouponCode() {
        return couponCode;
    }

    public long getGroupId() {
        return groupId;
    }

    public List<GoodsOrderInfoOutput> getInvalidGoodsList() {
        return invalidGoodsList;
    }

    public LogisticsModeOutput getLogisticsModeVO() {
        return logisticsModeVO;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getOverlayCouponCode() {
        return overlayCouponCode;
    }

    public LogisticsModeOutput getOverseaLogisticsModeVO() {
        return overseaLogisticsModeVO;
    }

    public Boolean getSelectOverseaGoodsFlag() {
        return selectOverseaGoodsFlag;
    }

    public Boolean getSelectSevenDayGoodsFlag() {
        return selectSevenDayGoodsFlag;
    }

    public Boolean getSelectWholesaleGoodsFlag() {
        return selectWholesaleGoodsFlag;
    }

    public LogisticsModeOutput getSevenDayLogisticsModeVO() {
        return sevenDayLogisticsModeVO;
    }

    public LogisticsModeOutput getWholesaleGoodsLogisticsModeVO() {
        return wholesaleGoodsLogisticsModeVO;
    }

    public boolean isSelectNormalGoodsFlag() {
        return selectNormalGoodsFlag;
    }

    public boolean isUsePoints() {
        return usePoints;
    }

    public boolean isUseWalletPay() {
        return useWalletPay;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }


    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getCartGoods.
     */
    public void setCartGoods(List<GoodsOrderInfoOutput> cartGoods) {
        this.cartGoods = cartGoods;
    }

    public void setCouponCode(List<String> couponCode) {
        this.couponCode = couponCode;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setInvalidGoodsList(List<GoodsOrderInfoOutput> invalidGoodsList) {
        this.invalidGoodsList = invalidGoodsList;
    }

    public void setLogisticsModeVO(LogisticsModeOutput logisticsModeVO) {
        this.logisticsModeVO = logisticsModeVO;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setOverlayCouponCode(String overlayCouponCode) {
        this.overlayCouponCode = overlayCouponCode;
    }

    public void setOverseaLogisticsModeVO(LogisticsModeOutput overseaLogisticsModeVO) {
        this.overseaLogisticsModeVO = overseaLogisticsModeVO;
    }

    public void setSelectNormalGoodsFlag(boolean selectNormalGoodsFlag) {
        this.selectNormalGoodsFlag = selectNormalGoodsFlag;
    }

    public void setSelectOverseaGoodsFlag(Boolean selectOverseaGoodsFlag) {
        this.selectOverseaGoodsFlag = selectOverseaGoodsFlag;
    }

    public void setSelectSevenDayGoodsFlag(Boolean selectSevenDayGoodsFlag) {
        this.selectSevenDayGoodsFlag = selectSevenDayGoodsFlag;
    }

    public void setSelectWholesaleGoodsFlag(Boolean selectWholesaleGoodsFlag) {
        this.selectWholesaleGoodsFlag = selectWholesaleGoodsFlag;
    }

    public void setSevenDayLogisticsModeVO(LogisticsModeOutput sevenDayLogisticsModeVO) {
        this.sevenDayLogisticsModeVO = sevenDayLogisticsModeVO;
    }

    public void setWholesaleGoodsLogisticsModeVO(LogisticsModeOutput wholesaleGoodsLogisticsModeVO) {
        this.wholesaleGoodsLogisticsModeVO = wholesaleGoodsLogisticsModeVO;
    }


    public void setUsePoints(boolean usePoints) {
        this.usePoints = usePoints;
    }


    public void setUseWalletPay(boolean useWalletPay) {
        this.useWalletPay = useWalletPay;
    }
}
