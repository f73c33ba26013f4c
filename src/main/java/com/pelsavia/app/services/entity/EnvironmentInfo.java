/*
 * Pairs one EnvironmentEnum with a selected flag. The constructor sets both, and setters can
 * change either one afterwards.
 */
package com.pelsavia.app.services.entity;

import com.pelsavia.app.services.enums.EnvironmentEnum;

public class EnvironmentInfo {

    private EnvironmentEnum item;
    private boolean isSelect;

    public EnvironmentInfo(EnvironmentEnum item,boolean isSelect){
        this.item = item;
        this.isSelect = isSelect;
    }

    public EnvironmentEnum getItem() {
        return item;
    }

    /**
     * Returns the flag as last set by the constructor or setSelect; nothing here keeps only one
     * instance selected at a time.
     */
    public boolean getSelectStatus(){
        return isSelect;
    }

    public void setItem(EnvironmentEnum item) {
        this.item = item;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
