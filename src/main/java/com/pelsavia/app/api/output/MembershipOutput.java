/*
 * Holds a user's membership standing for display: level number, amount spent, level icon, the
 * spend still needed to reach the next level, titles and text for the upgrade and points prompts,
 * and a route to open.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;

public class MembershipOutput extends BaseOutput {

    /**
     * If this is never set, the level reads 0.
     */
    private int level;

    /**
     * The money amounts use BigDecimal and stay null until set, so any comparison or arithmetic on
     * them needs a null check first.
     */
    private BigDecimal totalAmount; // 总金额

    private String levelIcon; // 会员图标

    private BigDecimal minSpendForNextLevel; // 升级所需最小金额
    /**
     * Stored as finished text, and nothing in this class fills in the level number.
     */
    private String upgradedVipTitle; // "已升级VIP{n}”的样式
    private String pointTitle;// "Premium Rewards"
    private String pointContent;// "Earn 182 more points for VIP2 and obtain rewards"
    /**
     * Kept as a plain string, with no format check made here.
     */
    private String routerUrl;

public int getLevel() {
    return level;
}

public BigDecimal getTotalAmount() {
    return totalAmount;
}

public String getLevelIcon() {
    return levelIcon;
}

public BigDecimal getMinSpendForNextLevel() {
    return minSpendForNextLevel;
}

public String getUpgradedVipTitle() {
    return upgradedVipTitle;
}

public String getPointTitle() {
    return pointTitle;
}

public String getPointContent() {
    return pointContent;
}

public String getRouterUrl() {
    return routerUrl;
}

public void setLevel(int level) {
    this.level = level;
}

public void setTotalAmount(BigDecimal totalAmount) {
    this.totalAmount = totalAmount;
}

public void setLevelIcon(String levelIcon) {
    this.levelIcon = levelIcon;
}

public void setMinSpendForNextLevel(BigDecimal minSpendForNextLevel) {
    this.minSpendForNextLevel = minSpendForNextLevel;
}

public void setUpgradedVipTitle(String upgradedVipTitle) {
    this.upgradedVipTitle = upgradedVipTitle;
}

public void setPointTitle(String pointTitle) {
    this.pointTitle = pointTitle;
}

public void setPointContent(String pointContent) {
    this.pointContent = pointContent;
}

public void setRouterUrl(String routerUrl) {
    this.routerUrl = routerUrl;
}
}
