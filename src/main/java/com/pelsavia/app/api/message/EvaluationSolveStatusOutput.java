/*
 * Describes one solve-status tag option with its text, an icon for the selected and for the
 * unselected state, a text color and a selection flag.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class EvaluationSolveStatusOutput extends BaseOutput {
    private String evaluationTag;
    private String iconSel;
    private String iconUnsel;
    private String textColor;
    private boolean isSelect=true;

    public String getEvaluationTag() {
        return evaluationTag;
    }

    public String getIconSel() {
        return iconSel;
    }

    public String getIconUnsel() {
        return iconUnsel;
    }

    /**
     * Unlike EvaluationLevelOutput, the flag is exposed through getIsSelect/setIsSelect, so its
     * bean property name is isSelect rather than select; it starts as true.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setEvaluationTag(String evaluationTag) {
        this.evaluationTag = evaluationTag;
    }

    public void setIconSel(String iconSel) {
        this.iconSel = iconSel;
    }

    public void setIconUnsel(String iconUnsel) {
        this.iconUnsel = iconUnsel;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
