/*
 * Heads a group of trend combos with a background image, component id, form string, tag name and
 * tag text, and the list of TrendCombosOutput items it contains.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class TrendCombosHeadOutput extends BaseOutput {
    private String backImg;
    private String componentId;
    private String form;
    /**
     * The list is stored and returned as the same reference, so changes made through the list
     * returned by getItemList show up in this object.
     */
    private List<TrendCombosOutput> itemList;
    private String tagName;
    private String tagText;

    public String getBackImg() {
        return backImg;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getForm() {
        return form;
    }

    public List<TrendCombosOutput> getItemList() {
        return itemList;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagText() {
        return tagText;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setItemList(List<TrendCombosOutput> itemList) {
        this.itemList = itemList;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }
}
