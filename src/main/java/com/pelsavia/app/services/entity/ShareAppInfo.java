/*
 * Describes one share target by a ShareType, an int resource id and an app name, all given to the
 * single constructor and replaceable through setters.
 */
package com.pelsavia.app.services.entity;

public class ShareAppInfo {

    public enum ShareType{
        FACEBOOK,
        WHATSAPP,
        MESSENGER,
        EMAIL,
        SMS,
        INSTAGRAM,
        TWITTER,
        TIKTOK,
        COPY_LINK,
        MESSAGES,
        PRODUCT_ID,
        MORE
    }

    /**
     * Arguments come in the order type, resourceId, appName, which differs from the field order
     * below; a null type or name is stored as given.
     */
    public ShareAppInfo(ShareType type,int resourceId,String appName){
        this.resourceId = resourceId;
        this.appName = appName;
        this.type = type;
    }

    private int resourceId;

    private String appName;

    private ShareType type;

    public String getAppName() {
        return appName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public ShareType getType() {
        return type;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(ShareType type) {
        this.type = type;
    }
}
