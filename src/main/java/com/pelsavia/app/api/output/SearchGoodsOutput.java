/*
 * Holds a goods search result: a category tree, one page of goods wrapped in PageOutput, and a
 * list of tag names.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class SearchGoodsOutput extends BaseOutput {

    /**
     * 分类
     */
    private List<CategoryTreeOutput> categoryTree;

    /**
     * 商品
     */
    private PageOutput<GoodsListOutput> goodsPageView;

    /**
     * 标签
     */
    private List<String> tagNames;

    public List<CategoryTreeOutput> getCategoryTree() {
        return categoryTree;
    }

    /**
     * The goods come wrapped in PageOutput<GoodsListOutput>, unlike categoryTree and tagNames,
     * which are plain lists. The three fields are stored independently, and nothing here keeps
     * them consistent.
     */
    public PageOutput<GoodsListOutput> getGoodsPageView() {
        return goodsPageView;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public void setCategoryTree(List<CategoryTreeOutput> categoryTree) {
        this.categoryTree = categoryTree;
    }

    public void setGoodsPageView(PageOutput<GoodsListOutput> goodsPageView) {
        this.goodsPageView = goodsPageView;
    }

    public void setTagNames(List<String> tagNames) {
        this.tagNames = tagNames;
    }
}
