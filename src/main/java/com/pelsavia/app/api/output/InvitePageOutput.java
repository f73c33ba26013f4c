/*
 * Carries the data for an invite page: a banner image, copy texts, friend and coupon counts, a
 * link, an inviteCode, an inviterInviteCode and a canSubmit int. All fields are plain values
 * behind getters and setters, and the ints read 0 until set.
 */
package com.pelsavia.app.api.output;

public class InvitePageOutput extends BaseOutput {
    private String bannerImage;
    private String copyWriting;
    private int friends;
    private int coupons;
    private String link;
    private String shareCopyWriting;
    private String inviteCode;
    private String inviterInviteCode;
    /**
     * Kept as an int flag, not a boolean, so any number can be stored. An unset instance reads 0.
     */
    private int canSubmit;

    public String getBannerImage() {
        return bannerImage;
    }

    public int getCanSubmit() {
        return canSubmit;
    }

    public String getCopyWriting() {
        return copyWriting;
    }

    public int getCoupons() {
        return coupons;
    }

    public int getFriends() {
        return friends;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviterInviteCode() {
        return inviterInviteCode;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns shareCopyWriting, so that field is exposed under the bean property name title. There
     * is no getShareCopyWriting.
     */
    public String getTitle() {
        return shareCopyWriting;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setCanSubmit(int canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setCopyWriting(String copyWriting) {
        this.copyWriting = copyWriting;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviterInviteCode(String inviterInviteCode) {
        this.inviterInviteCode = inviterInviteCode;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Writes shareCopyWriting, the same field getTitle reads, so a value set as title reads back
     * unchanged.
     */
    public void setTitle(String title) {
        this.shareCopyWriting = title;
    }
}
