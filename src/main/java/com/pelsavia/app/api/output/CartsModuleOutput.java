/*
 * One cart group: header texts, an optional activity with its popup config, and the lines it
 * holds. Every field has a getter and none has a setter, so nothing here can be reassigned through
 * the class.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * One group of cart lines. modelType -1 marks the group of lines that are no longer available.
 */
public class CartsModuleOutput extends BaseOutput {

    private int modelType;
    private String title;
    private String subTitle;
    /**
     * A list of strings shown beside the title; it may be null.
     */
    private List<String> titleMarks;
    private String activityId;
    private String activityType;
    private CartActivityPopupOutput cartPopUpConfig;
    /**
     * The lines of this group, each a GoodsOrderInfoOutput. The list may be null, so check it
     * before looping.
     */
    private List<GoodsOrderInfoOutput> cartGoods;

    public int getModelType() {
        return modelType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<String> getTitleMarks() {
        return titleMarks;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public CartActivityPopupOutput getCartPopUpConfig() {
        return cartPopUpConfig;
    }

    public List<GoodsOrderInfoOutput> getCartGoods() {
        return cartGoods;
    }
}
