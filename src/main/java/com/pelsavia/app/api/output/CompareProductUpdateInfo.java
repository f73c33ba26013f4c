/*
 * Describes one change to a compare list: the card involved, whether it is being removed, and
 * whether it sits on the right side. Both flags start false, so a new instance reads as a
 * non-removal of a card that is not on the right until they are set.
 */
package com.pelsavia.app.api.output;

public class CompareProductUpdateInfo extends BaseOutput {

    private SingleCardItemsOutput singleCardItemsOutput;

    /**
     * 是否移除卡片信息
     */
    private boolean isRemove;

    /**
     * 是否在对比列表的右侧
     */
    private boolean isRight;

    public SingleCardItemsOutput getSingleCardItemsOutput() {
        return singleCardItemsOutput;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public void setSingleCardItemsOutput(SingleCardItemsOutput singleCardItemsOutput) {
        this.singleCardItemsOutput = singleCardItemsOutput;
    }
}
