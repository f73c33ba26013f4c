/*
 * Serializable value object describing one slide item, with display strings, a count, a route and
 * a nested DiscountPromptOutput subtitle; every accessor sets or returns its field directly.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;
import com.pelsavia.app.api.output.DiscountPromptOutput;

public class ZoomiesSlideComponentOutput extends BaseOutput {
    private String backcolor;
    private String image;
    /**
     * Primitive int, so an item whose number was never set reports 0.
     */
    private int number;
    private String routeUrl;
    /**
     * Holds a structured DiscountPromptOutput object instead of plain text, unlike title; it is
     * null unless setSubTitle is called.
     */
    private DiscountPromptOutput subTitle;
    private String title;
    /**
     * Free-form text; nothing in this class restricts its values.
     */
    private String type;

    public String getBackcolor() {
        return backcolor;
    }

    public String getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public DiscountPromptOutput getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBackcolor(String backcolor) {
        this.backcolor = backcolor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setSubTitle(DiscountPromptOutput subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
