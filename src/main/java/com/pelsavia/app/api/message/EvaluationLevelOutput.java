/*
 * Describes one satisfaction level option: a tag text, an integer level that is 0 until set, and a
 * selection flag.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class EvaluationLevelOutput extends BaseOutput {
    private String evaluationTag;
    private int level;
    /**
     * 是否选中该选项
     */
    private boolean isSelect=true;

    public String getEvaluationTag() {
        return evaluationTag;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The flag starts as true; through isSelect/setSelect its bean property name is select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setEvaluationTag(String evaluationTag) {
        this.evaluationTag = evaluationTag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
