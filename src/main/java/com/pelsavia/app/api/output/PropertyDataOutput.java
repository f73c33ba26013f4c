/*
 * Describes one product property: its id, its display name, a second name held in
 * propertyOriginName, a brand flag and the list of its values. Getters and setters pass the fields
 * straight through.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class PropertyDataOutput extends BaseOutput {
    private boolean isBrand;
    /**
     * Boxed Long, so null means the id was never set.
     */
    private Long propertyId;
    private String propertyName;
    private String propertyOriginName;
    private List<PValueDataOutput> values;

    public Long getPropertyId() {
        return this.propertyId;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    /**
     * Reads propertyOriginName. The EN accessor pair is the only way to reach that field.
     */
    public String getPropertyNameEN() {
        return this.propertyOriginName;
    }

    public List<PValueDataOutput> getValues() {
        return this.values;
    }

    public boolean isBrand() {
        return this.isBrand;
    }

    public void setBrand(boolean isBrand) {
        this.isBrand = isBrand;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyNameEN(String propertyOriginName) {
        this.propertyOriginName = propertyOriginName;
    }

    public void setValues(List<PValueDataOutput> values) {
        this.values = values;
    }
}
