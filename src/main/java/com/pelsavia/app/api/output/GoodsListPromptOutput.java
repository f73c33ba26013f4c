/*
 * Holds a title, a prompt text and a list of order goods entries shown with a goods list. Each
 * accessor reads or writes one field directly.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * 商品列表提示
 */
public class GoodsListPromptOutput extends BaseOutput {

    /**
     * 标题
     */
    private String title;

    /**
     * 提示语
     */
    private String prompt;

    /**
     * 订单商品信息
     */
    private List<GoodsOrderInfoOutput> goodsList;

    /**
     * Returns the stored list itself, which stays null until setGoodsList is called.
     */
    public List<GoodsOrderInfoOutput> getGoodsList() {
        return goodsList;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsList(List<GoodsOrderInfoOutput> goodsList) {
        this.goodsList = goodsList;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
