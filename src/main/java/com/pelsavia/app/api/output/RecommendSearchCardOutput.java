/*
 * Groups a list of recommendation cards under one main type. The accessor names differ from the
 * field names: getRecommendCardOutputList and its setter work on itemList, and getSearchCardType
 * and its setter work on type.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class RecommendSearchCardOutput extends BaseOutput {


    /**
     * 卡片列表
     */
    private List<RecommendCardOutput> itemList;

    /**
     * 主类型
     */
    private int type;

    public List<RecommendCardOutput> getRecommendCardOutputList() {
        return itemList;
    }

    public int getSearchCardType() {
        return type;
    }

    public void setRecommendCardOutputList(List<RecommendCardOutput> itemList) {
        this.itemList = itemList;
    }

    public void setSearchCardType(int type) {
        this.type = type;
    }
}
