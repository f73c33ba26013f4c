/*
 * Holds a notification with its own icon, title, route link and an int type, and can carry a
 * nested MessageBoxNotifyOutput.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class MessageNotifyOutput extends BaseOutput {
    private String icon;
    /**
     * The setter stores the reference it is given, so later changes to that MessageBoxNotifyOutput
     * show through this object; the field is null until set.
     */
    private MessageBoxNotifyOutput messageBoxNotifyVo;
    private String notifyTitle;
    private String routeUrl;
    /**
     * Primitive int, so an unset type reads 0.
     */
    private int type;

    public String getIcon() {
        return this.icon;
    }

    public MessageBoxNotifyOutput getMessageBoxNotifyVo() {
        return this.messageBoxNotifyVo;
    }

    public String getNotifyTitle() {
        return this.notifyTitle;
    }

    public String getRouteUrl() {
        return this.routeUrl;
    }

    public int getType() {
        return this.type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMessageBoxNotifyVo(MessageBoxNotifyOutput messageBoxNotifyVo) {
        this.messageBoxNotifyVo = messageBoxNotifyVo;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
