/*
 * Holds a top title, a list of ServicesBeanOutput entries, an end title and a list of strings in
 * endImages.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class DetailsServiceOutput extends BaseOutput {
    /**
     * Both lists are stored and returned as the same references, with no copy, so a change made
     * through a getter alters this object.
     */
    private List<String> endImages;
    private String endTitle;
    private List<ServicesBeanOutput> services;
    private String topTitle;

    public List<String> getEndImages() {
        return this.endImages;
    }

    public String getEndTitle() {
        return this.endTitle;
    }

    public List<ServicesBeanOutput> getServices() {
        return this.services;
    }

    public String getTopTitle() {
        return this.topTitle;
    }

    public void setEndImages(List<String> endImages) {
        this.endImages = endImages;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public void setServices(List<ServicesBeanOutput> services) {
        this.services = services;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }
}
