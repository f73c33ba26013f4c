/*
 * Plain bean with three string fields, des, icon and title, each read and written only through its
 * own getter and setter; all start as null.
 */
package com.pelsavia.app.api.output;

public class ServicesBeanOutput extends BaseOutput{
    private String des;
    private String icon;
    private String title;

    public String getDes() {
        return this.des;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
