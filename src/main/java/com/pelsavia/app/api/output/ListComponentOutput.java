/*
 * Describes a list component with an int type, an icon, a RichTextInfoOutput title, a route url
 * and a list of image urls. subComponents holds further ListComponentOutput objects, so components
 * nest into a tree whose depth nothing here limits.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ListComponentOutput extends BaseOutput {
    private int type;
    private String icon;
    private RichTextInfoOutput title;
    private String routeUrl;
    private List<String> images;
    /**
     * Self-typed list, so code that walks it recursively needs its own stop rule. A null list
     * means no children were set.
     */
    private List<ListComponentOutput> subComponents;

    public String getIcon() {
        return icon;
    }

    public List<String> getImages() {
        return images;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public List<ListComponentOutput> getSubComponents() {
        return subComponents;
    }

    public RichTextInfoOutput getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setSubComponents(List<ListComponentOutput> subComponents) {
        this.subComponents = subComponents;
    }

    public void setTitle(RichTextInfoOutput title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
