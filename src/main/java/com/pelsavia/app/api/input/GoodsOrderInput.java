/*
 * Carries an order-submission request as a mutable bean: an address, a goods list, a payment
 * choice, coupon lists, four separate logistics selections, tracking maps and several monetary
 * amounts. Each of these is reached through a plain getter and setter pair, with no validation or
 * derived values. Setters store what they are given and getters return the same references, so a
 * list or map set here stays shared with the caller. The primitive fields (groupId, templateId,
 * scene) read as 0 when never set. The object fields read as null, except continueInfo, which
 * starts as "0".
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.LogisticsModeOutput;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
* 提交订单入参
*/
public class GoodsOrderInput extends BaseInput {

    /**
     * 地址
     */
    private AddressOutput addressDetailData;

    /**
     * Total amount as a BigDecimal, kept exactly as set; nothing here rounds it or checks it
     * against the goods list, the wallet amount or the points amount.
     */
    private BigDecimal amount;

    /**
     * The goods being ordered; stored by reference, so later changes to the caller's list are
     * visible through getGoodsVoList.
     */
    private List<GoodsOrderInfoOutput> goodsVoList;

    /**
     * Primitive long, so an order that never sets it cannot be told apart from one that sets 0.
     */
    private long groupId;

    private String payment;

    private String podDetail;

    private String remark;

    /**
     * Like groupId, this reads 0 when unset.
     */
    private long templateId;

    /**
     * Initialised to the string "0" so the getter returns "0", not null, when setContinueInfo is
     * never called; passing null to the setter still makes it null.
     */
    private String continueInfo = "0";

    /**
     * Wallet portion of the payment, null when unset; it is held separately from amount and
     * pointsEurAmount, and no sum is kept between them.
     */
    private BigDecimal walletEurPayAmount;

    /**
     * Coupons are held as strings here while claimingCouponIds holds Long values, so the two lists
     * cannot be merged without converting one of them.
     */
    private List<String> userCouponList;

    private List<Long> claimingCouponIds;

    /**
     * 物流信息
     */
    private LogisticsModeOutput sevenDayLogisticsModeVO;

    /**
     * 物流信息
     */
    private LogisticsModeOutput logisticsModeVO;

    /**
     * 物流信息
     */
    private LogisticsModeOutput overseaLogisticsModeVO;

    /**
     * 物流信息
     */
    private LogisticsModeOutput wholesaleGoodsLogisticsModeVO;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * Free-form string-to-string map stored as given; its keys are not checked here.
     */
    private Map<String, String> afInfo;

    private String overlayCouponCode;

    /**
     * Another string-to-string map, kept by reference in the same way as afInfo.
     */
    private Map<String, String> facebookInfo;

    /**
     * 积分EUR
     */
    private BigDecimal pointsEurAmount;

    private String firebaseId;

    /**
     * Starts at 0, which is also the value read back when the setter is never called.
     */
    private int scene = 0;


    public AddressOutput getAddressDetailData() {
        return addressDetailData;
    }

    public void setAddressDetailData(AddressOutput addressDetailData) {
        this.addressDetailData = addressDetailData;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public List<GoodsOrderInfoOutput> getGoodsVoList() {
        return goodsVoList;
    }

    public void setGoodsVoList(List<GoodsOrderInfoOutput> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPodDetail() {
        return podDetail;
    }

    public void setPodDetail(String podDetail) {
        this.podDetail = podDetail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public List<String> getUserCouponList() {
        return userCouponList;
    }

    public void setUserCouponList(List<String> userCouponList) {
        this.userCouponList = userCouponList;
    }

    public List<Long> getClaimingCouponIds() {
        return claimingCouponIds;
    }

    public void setClaimingCouponIds(List<Long> claimingCouponIds) {
        this.claimingCouponIds = claimingCouponIds;
    }

    public LogisticsModeOutput getSevenDayLogisticsModeVO() {
        return sevenDayLogisticsModeVO;
    }

    public void setSevenDayLogisticsModeVO(LogisticsModeOutput sevenDayLogisticsModeVO) {
        this.sevenDayLogisticsModeVO = sevenDayLogisticsModeVO;
    }

    public LogisticsModeOutput getLogisticsModeVO() {
        return logisticsModeVO;
    }

    public void setLogisticsModeVO(LogisticsModeOutput logisticsModeVO) {
        this.logisticsModeVO = logisticsModeVO;
    }

    /**
     * Boxed Integer, so unlike the primitive fields it returns null when no order type was set;
     * unboxing it into an int without a null check throws NullPointerException.
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Map<String, String> getAfInfo() {
        return afInfo;
    }

    public void setAfInfo(Map<String, String> afInfo) {
        this.afInfo = afInfo;
    }

    public LogisticsModeOutput getOverseaLogisticsModeVO() {
        return overseaLogisticsModeVO;
    }

    public void setOverseaLogisticsModeVO(LogisticsModeOutput overseaLogisticsModeVO) {
        this.overseaLogisticsModeVO = overseaLogisticsModeVO;
    }

    public LogisticsModeOutput getWholesaleGoodsLogisticsModeVO() {
        return wholesaleGoodsLogisticsModeVO;
    }

    public void setWholesaleGoodsLogisticsModeVO(LogisticsModeOutput wholesaleGoodsLogisticsModeVO) {
        this.wholesaleGoodsLogisticsModeVO = wholesaleGoodsLogisticsModeVO;
    }

    public String getOverlayCouponCode() {
        return overlayCouponCode;
    }

    public void setOverlayCouponCode(String overlayCouponCode) {
        this.overlayCouponCode = overlayCouponCode;
    }

    public BigDecimal getWalletEurPayAmount() {
        return walletEurPayAmount;
    }

    public void setWalletEurPayAmount(BigDecimal walletEurPayAmount) {
        this.walletEurPayAmount = walletEurPayAmount;
    }

    public Map<String, String> getFacebookInfo() {
        return facebookInfo;
    }

    public void setFacebookInfo(Map<String, String> facebookInfo) {
        this.facebookInfo = facebookInfo;
    }

    /**
     * Returns "0" for a fresh instance because of the field initialiser.
     */
    public String getContinueInfo() {
        return continueInfo;
    }

    public void setContinueInfo(String continueInfo) {
        this.continueInfo = continueInfo;
    }

    public BigDecimal getPointsEurAmount() {
        return pointsEurAmount;
    }

    public void setPointsEurAmount(BigDecimal pointsEurAmount) {
        this.pointsEurAmount = pointsEurAmount;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }
}
