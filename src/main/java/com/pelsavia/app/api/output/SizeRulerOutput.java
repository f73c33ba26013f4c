package com.pelsavia.app.api.output;

import java.util.List;

public class SizeRulerOutput  extends  BaseOutput{
    private BaseFeelingTitleOutput baseVO;
    /**
     * A primitive int, so an unset index reads as 0, which also points at the first element. It is
     * not checked against the list size.
     */
    private int chooseIndex;
    /**
     * Exposed as sizeRulerOutput through getSizeRulerOutput and setSizeRulerOutput, not as
     * propEnumVOS.
     */
    private List<SingleSizeRulerOutput> propEnumVOS;

    /**
     * @return the baseVO
     */
    public BaseFeelingTitleOutput getBaseVO() {
        return baseVO;
    }

    /**
     * @return the chooseIndex
     */
    public int getChooseIndex() {
        return chooseIndex;
    }

    /**
     * @return the propEnumVOS
     */
    public List<SingleSizeRulerOutput> getSizeRulerOutput() {
        return propEnumVOS;
    }

    /**
     * @param baseVO the baseVO to set
     */
    public void setBaseVO(BaseFeelingTitleOutput baseVO) {
        this.baseVO = baseVO;
    }

    /**
     * @param chooseIndex the chooseIndex to set
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    /**
     * @param propEnumVOS the propEnumVOS to set
     */
    public void setSizeRulerOutput(List<SingleSizeRulerOutput> propEnumVOS) {
        this.propEnumVOS = propEnumVOS;
    }
}
