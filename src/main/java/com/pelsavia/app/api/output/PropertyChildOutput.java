/*
 * Describes one selectable value of a product property: its id, name, a selected flag, a list of
 * image strings and two size-info strings. Getters and setters store and return each field exactly
 * as given.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class PropertyChildOutput extends BaseOutput {
     /**
      * cmSizeInfo and inSizeInfo are separate strings, and neither is derived from the other here.
      */
     private String cmSizeInfo;
    private List<String> images;
    private String inSizeInfo;
    private boolean isSelect;
    private String name;
    private long propertyId;

    public String getCmSizeInfo() {
        return this.cmSizeInfo;
    }

    public List<String> getImages() {
        return this.images;
    }

    public String getInSizeInfo() {
        return this.inSizeInfo;
    }

    public String getName() {
        return this.name;
    }

    public long getPropertyId() {
        return this.propertyId;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setCmSizeInfo(String cmSizeInfo) {
        this.cmSizeInfo = cmSizeInfo;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setInSizeInfo(String inSizeInfo) {
        this.inSizeInfo = inSizeInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
