/*
 * Request bean for image-based recommendations: an image URL, a mark id, a model, a match mode in
 * orderBy and a selected box, paged through PageInput, with plain accessors and no checks.
 */
package com.pelsavia.app.api.input;

import com.pelsavia.app.api.output.BoxImageOutput;

/**
 * All five fields are objects, so each reads as null until its setter is called.
 */
public class ImageRecommendInput extends PageInput {

    /**
     * 图片
     */
    private String imageUrl;

    /**
     * 标识ID(埋点使用)
     */
    private String markId;

    /**
     * 模型
     */
    private String model;

    /**
     * 输入匹配模式
     */
    private String orderBy;

    /**
     * 选中的屏幕框
     */
    private BoxImageOutput selectedBox;


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Null when no box was selected, and callers must handle that case.
     */
    public BoxImageOutput getSelectedBox() {
        return selectedBox;
    }

    public void setSelectedBox(BoxImageOutput selectedBox) {
        this.selectedBox = selectedBox;
    }
}
