/*
 * Holds one horizontal tab: a title and a selected flag that starts false and is exposed as the
 * bean property select.
 */
package com.pelsavia.app.api.output;

public class HorizontalTabOutput extends BaseOutput {
    /**
     * title
     */
    private String title;

    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
