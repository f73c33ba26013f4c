/*
 * Represents one filter group: its display value and the original form of that value, a type code,
 * expand and now-click flags, a count of selected options and a list of detail options. It only
 * stores these, so keeping the count in step with the details falls to the caller.
 */
package com.pelsavia.app.api.output;

import java.util.List;

public class FilterItemCommonOutput extends BaseOutput {

    private String showVal;
    /**
     * showValOriginal is kept next to showVal so the raw value survives when the shown text is
     * changed.
     */
    private String showValOriginal;
    private int type;
    private boolean isExpand;

    /**
     * The setter keeps the caller's list reference rather than a copy.
     */
    private List<FilterItemDetailOutput> detailList;
    private boolean isNowClick;
    /**
     * selectNumber is set directly and is not counted from the isSelect flags in detailList, so
     * the two can disagree if only one is updated.
     */
    private int selectNumber;

    public List<FilterItemDetailOutput> getDetailList() {
        return detailList;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public String getShowVal() {
        return showVal;
    }

    public String getShowValOriginal() {
        return showValOriginal;
    }

    public int getType() {
        return type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isNowClick() {
        return isNowClick;
    }

    public void setDetailList(List<FilterItemDetailOutput> detailList) {
        this.detailList = detailList;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setNowClick(boolean nowClick) {
        isNowClick = nowClick;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setShowVal(String showVal) {
        this.showVal = showVal;
    }

    public void setShowValOriginal(String showValOriginal) {
        this.showValOriginal = showValOriginal;
    }

    public void setType(int type) {
        this.type = type;
    }
}
