/*
 * Request bean for a home-page goods list page, extending PageInput. It names the activity,
 * category or tab to list from, a jump type that selects which of these applies, a goods card, a
 * source code and route data.
 */
package com.pelsavia.app.api.input;

import java.util.Map;

/**
* 首页商品列表
*
*
*/
public class HomePageGoodsInput extends PageInput {

    //活动ID
    private String activityId;

    /**
     * Primitive int, 0 when unset; according to the jump-type comment it applies to type 1.
     */
    private int frontCategoryId;

    private String goodsCard;

    //跳转类型, 1-分类（原本逻辑）， 2-tabid  3-短剧（短剧拥有分类和二级标签），4-短剧二级标签（无分类）
    private int jumpType=1;

    // routeRefrence
    private Map<String, String> routeData;

    /**
     * 下拉1 上划2 切换逻辑3
     */
    private int source;

    private String spm;

    /**
     * Applies to jump type 2 according to that comment; 0 when unset.
     */
    private int tabId;

    private String value;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getFrontCategoryId() {
        return frontCategoryId;
    }

    public void setFrontCategoryId(int frontCategoryId) {
        this.frontCategoryId = frontCategoryId;
    }

    public Map<String, String> getRouteData() {
        return routeData;
    }

    public void setRouteData(Map<String, String> routeData) {
        this.routeData = routeData;
    }

    public String getGoodsCard() {
        return goodsCard;
    }

    public void setGoodsCard(String goodsCard) {
        this.goodsCard = goodsCard;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns 1 for a fresh instance because of the field initialiser, so a request that never
     * sets it follows the category path.
     */
    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Reads 0 when unset, a value outside the 1, 2 and 3 listed on the field.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
