/*
 * Bundles the context for one send: a conversation id, the target user role and type, a resource
 * name, a source, a device code, country, language, currency code and a category-experts number.
 * It has no constructor, so all fields start at their defaults and are filled through setters.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IM20023SendOutput extends BaseOutput {


    /**
     * A primitive int, so it reads 0 when never set and cannot be told apart from an explicit 0.
     */
    private int categoryExperts;
    /**
     * 会话id
     */
    private Long conversationId;

    private String country;

    private String currencyCode;

    private String deviceCode;

    /**
     * Stored as a plain string with no format check, like country and currencyCode.
     */
    private String language;
    /**
     * 资源名称
     */
    private String resourceName;


    private String source;
    /**
     * 角色信息
     */
    private String toUserRole;

    private String toUserType;

    public int getCategoryExperts() {
        return categoryExperts;
    }

    /**
     * Returns a boxed Long, null until setConversationId is called, unlike the primitive long
     * conversationId in IM20007SendOutput, which defaults to 0.
     */
    public Long getConversationId() {
        return conversationId;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getSource() {
        return source;
    }

    public String getToUserRole() {
        return toUserRole;
    }

    public String getToUserType() {
        return toUserType;
    }

    public void setCategoryExperts(int categoryExperts) {
        this.categoryExperts = categoryExperts;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToUserRole(String toUserRole) {
        this.toUserRole = toUserRole;
    }

    public void setToUserType(String toUserType) {
        this.toUserType = toUserType;
    }
}
