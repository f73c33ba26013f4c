package com.pelsavia.app.api.output;

import java.util.List;

/**
 * Shop summary. Rates and counts are held as already-formatted strings, so no parsing or range
 * check happens here.
 */
public class ShopBoardOutput  extends BaseOutput {

    /**
     * Both lists are stored and returned by reference, not copied, and both are null until set.
     */
    private List<ActivityCouponOutput> couponShopVOList;
    /**
     * A string, so any number formatting must be done before it is set.
     */
    private String followersCount;
    private String followersTitle;
    /**
     * Each rate has its own title field. The pairs are set separately, and nothing keeps them
     * consistent.
     */
    private String goodCommentRate;
    private String goodCommentTitle;
    private String qualityRefundRate;
    private String qualityRefundTitle;
    private String repurchaseRate;
    private String repurchaseTitle;
    /**
     * The only numeric score. It is a double defaulting to 0.0, so an unset score looks the same
     * as a real zero.
     */
    private double shopCommentScore;
    private String shopIcon;
    private String shopName;
    private List<ProductTagOutput> shopTagInfoList;
    /**
     * Named status, but exposed only through getFollowerStatus and setFollowerStatus, so the bean
     * property is followerStatus and there is no getStatus.
     */
    private int status;

    /**
     * @return the couponShopVOList
     */
    public List<ActivityCouponOutput> getCouponShopVOList() {
        return this.couponShopVOList;
    }

    /**
     * @return the status
     */
    public int getFollowerStatus() {
        // Reads the status field. An unset value reads as 0.
        return this.status;
    }

    /**
     * @return the followersCount
     */
    public String getFollowersCount() {
        return this.followersCount;
    }

    /**
     * @return the followersTitle
     */
    public String getFollowersTitle() {
        return this.followersTitle;
    }

    /**
     * @return the goodCommentRate
     */
    public String getGoodCommentRate() {
        return this.goodCommentRate;
    }

    /**
     * @return the goodCommentTitle
     */
    public String getGoodCommentTitle() {
        return this.goodCommentTitle;
    }

    /**
     * @return the qualityRefundRate
     */
    public String getQualityRefundRate() {
        return this.qualityRefundRate;
    }

    /**
     * @return the qualityRefundTitle
     */
    public String getQualityRefundTitle() {
        return this.qualityRefundTitle;
    }

    /**
     * @return the repurchaseRate
     */
    public String getRepurchaseRate() {
        return this.repurchaseRate;
    }

    /**
     * @return the repurchaseTitle
     */
    public String getRepurchaseTitle() {
        return this.repurchaseTitle;
    }

    /**
     * @return the shopCommentScore
     */
    public double getShopCommentScore() {
        return this.shopCommentScore;
    }

    /**
     * @return the shopIcon
     */
    public String getShopIcon() {
        return this.shopIcon;
    }

    /**
     * @return the shopName
     */
    public String getShopName() {
        return this.shopName;
    }

    /**
     * @return the shopTagInfoList
     */
    public List<ProductTagOutput> getShopTagInfoList() {
        return this.shopTagInfoList;
    }

    /**
     * @param couponShopVOList the couponShopVOList to set
     */
    public void setCouponShopVOList(List<ActivityCouponOutput> couponShopVOList) {
        this.couponShopVOList = couponShopVOList;
    }

    /**
     * @param status the status to set
     */
    public void setFollowerStatus(int status) {
        this.status = status;
    }

    /**
     * @param followersCount the followersCount to set
     */
    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    /**
     * @param followersTitle the followersTitle to set
     */
    public void setFollowersTitle(String followersTitle) {
        this.followersTitle = followersTitle;
    }

    /**
     * @param goodCommentRate the goodCommentRate to set
     */
    public void setGoodCommentRate(String goodCommentRate) {
        this.goodCommentRate = goodCommentRate;
    }

    /**
     * @param goodCommentTitle the goodCommentTitle to set
     */
    public void setGoodCommentTitle(String goodCommentTitle) {
        this.goodCommentTitle = goodCommentTitle;
    }

    /**
     * @param qualityRefundRate the qualityRefundRate to set
     */
    public void setQualityRefundRate(String qualityRefundRate) {
        this.qualityRefundRate = qualityRefundRate;
    }

    /**
     * @param qualityRefundTitle the qualityRefundTitle to set
     */
    public void setQualityRefundTitle(String qualityRefundTitle) {
        this.qualityRefundTitle = qualityRefundTitle;
    }

    /**
     * @param repurchaseRate the repurchaseRate to set
     */
    public void setRepurchaseRate(String repurchaseRate) {
        this.repurchaseRate = repurchaseRate;
    }

    /**
     * @param repurchaseTitle the repurchaseTitle to set
     */
    public void setRepurchaseTitle(String repurchaseTitle) {
        this.repurchaseTitle = repurchaseTitle;
    }

    /**
     * @param shopCommentScore the shopCommentScore to set
     */
    public void setShopCommentScore(double shopCommentScore) {
        this.shopCommentScore = shopCommentScore;
    }

    /**
     * @param shopIcon the shopIcon to set
     */
    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    /**
     * @param shopName the shopName to set
     */
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * @param shopTagInfoList the shopTagInfoList to set
     */
    public void setShopTagInfoList(List<ProductTagOutput> shopTagInfoList) {
        this.shopTagInfoList = shopTagInfoList;
    }
}
