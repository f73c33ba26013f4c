/*
 * Gathers the counts and summaries shown on a user's own page: coupon, order-state, group-order,
 * favourites, refund and reward counts, an address prompt with its display flag, and nested
 * membership and wallet objects. All values pass through plain accessors, with ints defaulting to
 * 0 and references to null when unset.
 */
package com.pelsavia.app.api.output;

public class MineCountsOutput extends BaseOutput {
    private int couponCounts;//可用优惠券数量
    private int toShipOrderCounts;//待发货订单数量
    private int shippedOrderCounts;//已发货订单数量
    private int orderCounts;// 全部订单数量
    private int groupOrderCounts;//拼团订单数量
    private int withListCounts;//收藏夹数量
    private int refundingCounts;// 退款中订单 数量
    private String fillAddressBadge;//填写地址提示信息
    /**
     * Kept separate from fillAddressBadge, so a badge text can be present while this flag is still
     * 0.
     */
    private int showType;//完善地址是否显示

    private int myRewardsCount;
    /**
     * The nested objects are held by reference and stay null until set, so readers need a null
     * check before going into them.
     */
    private MembershipOutput userMembershipLevelInfoVO;
    private WalletOutput walletInfoVO;

    public String getFillAddressBadge() {
        return fillAddressBadge;
    }

    public void setFillAddressBadge(String fillAddressBadge) {
        this.fillAddressBadge = fillAddressBadge;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getCouponCounts() {
        return couponCounts;
    }

    /**
     * The to-ship accessors are named ToBeShip while the field is toShipOrderCounts, so name-based
     * mapping and the accessors see different names; the same split applies to the shipped count
     * and the wallet.
     */
    public int getToBeShipCounts() {
        return toShipOrderCounts;
    }

    public int getShippedCounts() {
        return shippedOrderCounts;
    }

    public int getOrderCounts() {
        return orderCounts;
    }

    public int getGroupOrderCounts() {
        return groupOrderCounts;
    }

    public int getWithListCounts() {
        return withListCounts;
    }

    /**
     * There is no check for negative values, and counts are stored exactly as given.
     */
    public void setToBeShipCounts(int toShipOrderCounts) {
        this.toShipOrderCounts = toShipOrderCounts;
    }

    public void setShippedCounts(int shippedOrderCounts) {
        this.shippedOrderCounts = shippedOrderCounts;
    }

    public void setOrderCounts(int orderCounts) {
        this.orderCounts = orderCounts;
    }

    public void setGroupOrderCounts(int groupOrderCounts) {
        this.groupOrderCounts = groupOrderCounts;
    }

    public void setWithListCounts(int withListCounts) {
        this.withListCounts = withListCounts;
    }

    public void setCouponCounts(int couponCounts) {
        this.couponCounts = couponCounts;
    }


    public int getRefundingCounts() {
        return refundingCounts;
    }

    public void setRefundingCounts(int refundingCounts) {
        this.refundingCounts = refundingCounts;
    }

    public MembershipOutput getUserMembershipLevelInfoVO() {
        return userMembershipLevelInfoVO;
    }

    public void setUserMembershipLevelInfoVO(MembershipOutput userMembershipLevelInfoVO) {
        this.userMembershipLevelInfoVO = userMembershipLevelInfoVO;
    }

    public WalletOutput getWalletOutput() {
        return walletInfoVO;
    }

    public void setWalletOutput(WalletOutput mWalletOutput) {
        this.walletInfoVO = mWalletOutput;
    }

    public int getMyRewardsCount() {
        return myRewardsCount;
    }

    public void setMyRewardsCount(int myRewardsCount) {
        this.myRewardsCount = myRewardsCount;
    }
}
