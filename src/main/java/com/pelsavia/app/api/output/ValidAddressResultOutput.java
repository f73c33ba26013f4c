/*
 * Holds the result of an address validation: an int result type, a recommended address to select,
 * a recommended modification, and a list of the address components found invalid. The class only
 * stores these values; nothing in it ties the type to which of the other fields are filled.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class ValidAddressResultOutput extends BaseOutput {
    /**
     * 地址校验结果类型
      */
    private int type;
    /**
     * The accessors for this field are named getRecommendSelectAddressOutput and
     * setRecommendSelectAddressOutput, so bean-style tools see a property called
     * recommendSelectAddressOutput while the field is recommendSelectAddress.
     */
    private RecommendSelectAddressOutput recommendSelectAddress;
    private RecommendModifyAddressOutput recommendModifyAddress;
    /**
     * Null until set; the setter stores the given list reference rather than a copy.
     */
    private List<InvalidAddressComponentOutput> invalidAddressComponents;

    public List<InvalidAddressComponentOutput> getInvalidAddressComponents() {
        return invalidAddressComponents;
    }

    public RecommendModifyAddressOutput getRecommendModifyAddress() {
        return recommendModifyAddress;
    }

    public RecommendSelectAddressOutput getRecommendSelectAddressOutput() {
        return recommendSelectAddress;
    }

    /**
     * Returns 0 when never set, because int fields default to zero.
     */
    public int getType() {
        return type;
    }

    public void setInvalidAddressComponents(List<InvalidAddressComponentOutput> invalidAddressComponents) {
        this.invalidAddressComponents = invalidAddressComponents;
    }

    public void setRecommendModifyAddress(RecommendModifyAddressOutput recommendModifyAddress) {
        this.recommendModifyAddress = recommendModifyAddress;
    }

    public void setRecommendSelectAddressOutput(RecommendSelectAddressOutput recommendSelectAddress) {
        this.recommendSelectAddress = recommendSelectAddress;
    }

    public void setType(int type) {
        this.type = type;
    }
}
