/*
 * Holds a title and description, a user address and its heading, a recommended address and its
 * heading, and a list of recommendation components, each set and read through plain accessors.
 * Unlike RecommendModifyAddressOutput, it stores the recommended address itself as a string and
 * has no id or type field. Every field here is an object reference, so each one starts as null.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class RecommendSelectAddressOutput extends BaseOutput {

    /**
     * 描述
     */
    private String description;

    /**
     * 推荐地址
     */
    private String recommendAddress;

    /**
     * 推荐地址标题
     */
    private String recommendAddressTitle;

    /**
     * 推荐组件列表
     */
    private List<RecommendSelectAddressComponent> recommendSelectAddressComponents;

    /**
     * 标题
     */
    private String title;

    /**
     * 用户地址
     */
    private String userAddress;

    /**
     * 用户地址标题
     */
    private String userAddressTitle;

    public String getDescription() {
        return description;
    }

    /**
     * recommendAddress and userAddress are independent strings, and nothing here compares them or
     * requires them to differ.
     */
    public String getRecommendAddress() {
        return recommendAddress;
    }

    public String getRecommendAddressTitle() {
        return recommendAddressTitle;
    }

    /**
     * Returns the stored list reference without copying it, or null if the setter was never
     * called.
     */
    public List<RecommendSelectAddressComponent> getRecommendSelectAddressComponents() {
        return recommendSelectAddressComponents;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserAddressTitle() {
        return userAddressTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRecommendAddress(String recommendAddress) {
        this.recommendAddress = recommendAddress;
    }

    public void setRecommendAddressTitle(String recommendAddressTitle) {
        this.recommendAddressTitle = recommendAddressTitle;
    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list are
     * seen through the getter.
     */
    public void setRecommendSelectAddressComponents(
            List<RecommendSelectAddressComponent> recommendSelectAddressComponents) {
        this.recommendSelectAddressComponents = recommendSelectAddressComponents;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserAddressTitle(String userAddressTitle) {
        this.userAddressTitle = userAddressTitle;
    }
}
