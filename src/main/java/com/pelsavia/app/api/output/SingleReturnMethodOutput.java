package com.pelsavia.app.api.output;

/**
 * One entry of SelectReturnMethodOutput.selectList.
 */
public class SingleReturnMethodOutput extends BaseOutput {

    private String description;
    /**
     * Because the accessors are isSelect and setSelect, the property is select. Nothing here
     * ensures that only one entry in a list is selected.
     */
    private boolean isSelect;
    private String item;
    /**
     * An int code with no range check. It reads as 0 when unset.
     */
    private int type;


    /**
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * @return the item
     */
    public String getItem() {
        return this.item;
    }

    /**
     * @return the type
     */
    public int getType() {
        return this.type;
    }

    /**
     * @return the isSelect
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param item the item to set
     */
    public void setItem(String item) {
        this.item = item;
    }

    /**
     * @param isSelect the isSelect to set
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }
}
