/*
 * Holds the result shown for a quality check: title, first paragraph, reason and notice-time text,
 * an int type code, a list of coupons and a list of similar goods. Each field is stored and
 * returned as given.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class QualityCheckOutput extends BaseOutput {
   private List<CouponOutput> couponVOList;
    private String firstParagraph;
    private String noticeTime;
    private String reason;
    /**
     * Both lists are held by reference and stay null until set, so code that iterates them needs a
     * null check.
     */
    private List<GoodsListOutput> similarGoodsList;
    private String title;
    /**
     * type defaults to 0; this class gives none of its values a meaning.
     */
    private int type;

    public List<CouponOutput> getCouponVOList() {
        return this.couponVOList;
    }

    public String getFirstParagraph() {
        return this.firstParagraph;
    }

    public String getNoticeTime() {
        return this.noticeTime;
    }

    public String getReason() {
        return this.reason;
    }

    public List<GoodsListOutput> getSimilarGoodsList() {
        return this.similarGoodsList;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public void setCouponVOList(List<CouponOutput> couponVOList) {
        this.couponVOList = couponVOList;
    }

    public void setFirstParagraph(String firstParagraph) {
        this.firstParagraph = firstParagraph;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSimilarGoodsList(List<GoodsListOutput> similarGoodsList) {
        this.similarGoodsList = similarGoodsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
