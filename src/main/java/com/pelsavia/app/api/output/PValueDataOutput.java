package com.pelsavia.app.api.output;

/**
 * One value of a product property (a colour, a size). stock, click and selected are set on the
 * client.
 */
public class PValueDataOutput extends BaseOutput {

    private Long propertyId;
    private Long pvalueId;
    private String value;
    private String url;
    private int stock;
    private boolean click;
    private boolean selected;

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public Long getPvalueId() {
        return pvalueId;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The same flag as getSelected: true for the value picked in its property.
     */
    public boolean isSelect() {
        return selected;
    }
}
