/*
 * Holds route path strings, each made of a leading slash, a group segment and a screen name, such
 * as /mine/MineAddressActivity.
 */
package com.pelsavia.app.services.enums;

public enum LoginPathEnums {

    MINE_ADDRESS("/mine/MineAddressActivity"),
    MINE_ORDER("/order/MineOrderActivity"),
    MINE_COUPON("/mine/MineCouponActivity"),
    MINE_WISH_LIST("/mine/MineWishListActivity"),
    MINE_PROFILE("/mine/MineProfileActivity"),
    CHANGE_PASSWORD("/mine/PasswordActivity"),
    FEED_REPORT("/feed/FeedReportActivity"),
    REFER_FRIENDS("/mine/ReferFriendsActivity"),
    ;

    private String path;

    LoginPathEnums(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * This rewrites the path on the shared constant, so every later getPath call, anywhere,
     * returns the new value.
     */
    public void setPath(String path) {
        this.path = path;
    }
}
