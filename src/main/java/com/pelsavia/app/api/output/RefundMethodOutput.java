/*
 * Describes one refund method option: a type code, a description, and whether the option is
 * selected.
 */
package com.pelsavia.app.api.output;

public class RefundMethodOutput extends BaseOutput {

    /**
     * 描述
     */
    private String description;

    /**
     * 是否选择
     */
    private boolean isSelect;

    /**
     * 类型
     */
    private int type;

    /**
     * Named getMethod but returns the description field. setMethod writes that same field, so
     * "method" and "description" are one stored value.
     */
    public String getMethod() {
        return description;
    }

    public int getType() {
        return type;
    }

    /**
     * The boolean field isSelect is exposed through isSelect() and setSelect(), and it starts as
     * false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setMethod(String description) {
        this.description = description;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }
}
