/*
 * Holds the content of an address-change recommendation: a title and description, the user's
 * address with its heading, a recommended-address heading and a list of address components. Fields
 * are set and read only through paired accessors, with no validation and no derived values.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class RecommendModifyAddressOutput extends BaseOutput {

    /**
     * 描述
     */
    private String description;

    /**
     * id
     */
    private long id;

    /**
     * 推荐地址标题
     */
    private String recommendAddressTitle;

    /**
     * 地址列表
     */
    private List<RecommendModifyAddressComponent> recommendModifyAddressComponents;

    /**
     * 标题
     */
    private String title;

    /**
     * 类型
     */
    private int type;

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
     * id is a primitive long, so an object that was never given an id reports 0 rather than null.
     * The same holds for type, which is an int.
     */
    public long getId() {
        return id;
    }

    public String getRecommendAddressTitle() {
        return recommendAddressTitle;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object. It is null until the setter runs.
     */
    public List<RecommendModifyAddressComponent> getRecommendModifyAddressComponents() {
        return recommendModifyAddressComponents;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setRecommendAddressTitle(String recommendAddressTitle) {
        this.recommendAddressTitle = recommendAddressTitle;
    }

    /**
     * Keeps the passed list without copying it, so the caller and this object share the same list
     * afterwards.
     */
    public void setRecommendModifyAddressComponents(
            List<RecommendModifyAddressComponent> recommendModifyAddressComponents) {
        this.recommendModifyAddressComponents = recommendModifyAddressComponents;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserAddressTitle(String userAddressTitle) {
        this.userAddressTitle = userAddressTitle;
    }
}
