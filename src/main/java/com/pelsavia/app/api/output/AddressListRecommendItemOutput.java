/*
 * Serializable item that carries recommendation text fields, a support string, an integer type and
 * a list of InvalidAddressComponentOutput entries. It holds no logic, and nothing here ties these
 * fields to one another.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class AddressListRecommendItemOutput extends BaseOutput {
    /**
     * The list reference is stored as given and stays null until setInvalidAddressComponents runs;
     * no empty list is created.
     */
    private List<InvalidAddressComponentOutput> invalidAddressComponents;
    private String recommendAddress;
    private String recommendContent;
    private String recommendTitle;
    private String supportText;
    /**
     * A primitive int code with no constants defined here; an unset type reads as 0.
     */
    private int type;

    public List<InvalidAddressComponentOutput> getInvalidAddressComponents() {
        return invalidAddressComponents;
    }

    public String getRecommendAddress() {
        return recommendAddress;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public String getSupportText() {
        return supportText;
    }

    public int getType() {
        return type;
    }

    public void setInvalidAddressComponents(List<InvalidAddressComponentOutput> invalidAddressComponents) {
        this.invalidAddressComponents = invalidAddressComponents;
    }

    public void setRecommendAddress(String recommendAddress) {
        this.recommendAddress = recommendAddress;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public void setSupportText(String supportText) {
        this.supportText = supportText;
    }

    public void setType(int type) {
        this.type = type;
    }
}
