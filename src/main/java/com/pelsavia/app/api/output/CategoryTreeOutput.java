/*
 * A category tree node that holds its children as a list of the same type, so a whole tree is
 * walked by recursing into getChildCategory until a node has a null or empty list. Display data
 * (name, icon) and navigation data (type, value, routeUrl) travel with each node, while select and
 * background are plain flags that start false.
 */
package com.pelsavia.app.api.output;

import java.util.List;

/**
 * A node of the category tree, with its children. select and background are set on the client.
 */
public class CategoryTreeOutput extends BaseOutput {

    /**
     * Primitive long, so a node with no id reads 0.
     */
    private long id;
    private String name;
    private String icon;
    private String type;
    private String value;
    private String routeUrl;
    private String extraInfo;
    /**
     * String ids held apart from this node's own numeric id; the list may be null.
     */
    private List<String> backCategoryIds;
    /**
     * Same type as the parent. setChildCategory replaces the whole child list at once rather than
     * adding to it.
     */
    private List<CategoryTreeOutput> childCategory;
    private boolean select;
    private boolean background;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public List<String> getBackCategoryIds() {
        return backCategoryIds;
    }

    public List<CategoryTreeOutput> getChildCategory() {
        return childCategory;
    }

    public void setChildCategory(List<CategoryTreeOutput> childCategory) {
        this.childCategory = childCategory;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }
}
