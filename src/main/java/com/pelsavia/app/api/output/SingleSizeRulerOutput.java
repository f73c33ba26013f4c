/*
 * Holds a name string and a selection flag. The string enName is read and written only through
 * getType and setType, so its bean property is type.
 */
package com.pelsavia.app.api.output;

public class SingleSizeRulerOutput  extends BaseOutput {
    private String enName;
    private boolean isSelect;


    public String getType() {
        return this.enName;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setType(String enName) {
        this.enName = enName;
    }
}
