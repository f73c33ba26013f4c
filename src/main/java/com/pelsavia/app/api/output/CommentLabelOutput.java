/*
 * One comment label with its id, code, name, average, index and a selected flag. Unlike
 * CommentFilterOutput, isSelect here starts true, so a label reads as selected until
 * setSelect(false) is called.
 */
package com.pelsavia.app.api.output;

public class CommentLabelOutput extends BaseOutput {

    private Long id;

    private int labelAverage;

    private String labelCode;

    private String labelName;

    /**
     * idx is a boxed Integer and reads null when no index is given. labelAverage is a primitive
     * int and reads 0 when unset.
     */
    private Integer idx;

    private boolean isSelect = true;

    public Long getId() {
        return id;
    }

    public Integer getIdx() {
        return idx;
    }

    public int getLabelAverage() {
        return labelAverage;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public void setLabelAverage(int labelAverage) {
        this.labelAverage = labelAverage;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
