package com.pelsavia.app.api.output;

import java.util.List;

/**
 * One property with its child options. The list is stored and returned without copying.
 */
public class SinglePropertyOutput extends BaseOutput{
    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long globalPropertyId;
    private String name;
    private List<PropertyChildOutput> propertyDetailInfos;
    /**
     * Null when not set. Nothing here ties it to the property name.
     */
    private String sizeRouteUrl;

    /**
     * @return the globalPropertyId
     */
    public long getGlobalPropertyId() {
        return globalPropertyId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the propertyDetailInfos
     */
    public List<PropertyChildOutput> getPropertyDetailInfos() {
        return propertyDetailInfos;
    }

    /**
     * @return the sizeRouteUrl
     */
    public String getSizeRouteUrl() {
        return sizeRouteUrl;
    }

    /**
     * @param globalPropertyId the globalPropertyId to set
     */
    public void setGlobalPropertyId(long globalPropertyId) {
        this.globalPropertyId = globalPropertyId;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param propertyDetailInfos the propertyDetailInfos to set
     */
    public void setPropertyDetailInfos(List<PropertyChildOutput> propertyDetailInfos) {
        this.propertyDetailInfos = propertyDetailInfos;
    }

    /**
     * @param sizeRouteUrl the sizeRouteUrl to set
     */
    public void setSizeRouteUrl(String sizeRouteUrl) {
        this.sizeRouteUrl = sizeRouteUrl;
    }
}
