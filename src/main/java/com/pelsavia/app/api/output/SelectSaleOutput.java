/*
 * Carries a content string, a selection flag and a byte type, all supplied through the constructor
 * and changeable afterwards through the setters.
 */
package com.pelsavia.app.api.output;

public class SelectSaleOutput extends BaseOutput{
    private String content;
    /**
     * Read through isSelect and written through setSelect, so bean introspection names the
     * property select.
     */
    private boolean isSelect;
    private byte type;

    public SelectSaleOutput(String content, boolean isSelect, byte type) {
        this.content = content;
        this.isSelect = isSelect;
        this.type = type;
    }

    public String getContent() {
        return this.content;
    }

    public byte getType() {
        return this.type;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setType(byte type) {
        this.type = type;
    }
}
