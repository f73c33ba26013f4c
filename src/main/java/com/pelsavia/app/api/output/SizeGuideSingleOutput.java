package com.pelsavia.app.api.output;

import java.util.List;

public class SizeGuideSingleOutput  extends  BaseOutput{

    /**
     * Exposed as keyTitle, and values as valueList, so neither key nor values appears as a bean
     * property name.
     */
    private String key;
    private List<String> values;
    private boolean isSelect;

    /**
     * @return the keyTitle
     */
    public String getKeyTitle() {
        return key;
    }

    /**
     * @return the valueList
     */
    public List<String> getValueList() {
        return values;
    }

    /**
     * @return the isSelect
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * @param keyTitle the keyTitle to set
     */
    public void setKeyTitle(String keyTitle) {
        this.key = keyTitle;
    }

    /**
     * @param isSelect the isSelect to set
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * @param valueList the valueList to set
     */
    public void setValueList(List<String> valueList) {
        // Stores the caller's list directly, so later changes to that list show up here.
        this.values = valueList;
    }
}
