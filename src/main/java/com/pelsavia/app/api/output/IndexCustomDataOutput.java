/*
 * Groups six numbered slots for a custom index layout. Positions 1–3 and 5–6 each hold a
 * GroupBuyingDealOutput, while position 4 alone holds a GroupBuyingDealItemGoodsOutput. Each slot
 * is independent and stays null until its setter runs, so readers must handle any empty slot.
 */
package com.pelsavia.app.api.output;

public class IndexCustomDataOutput extends BaseOutput {
    private GroupBuyingDealOutput position1;
    private GroupBuyingDealOutput position2;
    private GroupBuyingDealOutput position3;
    /**
     * This is the only slot of a different type, so code that fills the slots in a loop cannot
     * treat position4 like the others.
     */
    private GroupBuyingDealItemGoodsOutput position4;
    private GroupBuyingDealOutput position5;
    private GroupBuyingDealOutput position6;

    public GroupBuyingDealOutput getPosition1() {
        return position1;
    }

    public GroupBuyingDealOutput getPosition2() {
        return position2;
    }

    public GroupBuyingDealOutput getPosition3() {
        return position3;
    }

    public GroupBuyingDealItemGoodsOutput getPosition4() {
        return position4;
    }

    public GroupBuyingDealOutput getPosition5() {
        return position5;
    }

    public GroupBuyingDealOutput getPosition6() {
        return position6;
    }

    public void setPosition1(GroupBuyingDealOutput position1) {
        this.position1 = position1;
    }

    public void setPosition2(GroupBuyingDealOutput position2) {
        this.position2 = position2;
    }

    public void setPosition3(GroupBuyingDealOutput position3) {
        this.position3 = position3;
    }

    public void setPosition4(GroupBuyingDealItemGoodsOutput position4) {
        this.position4 = position4;
    }

    public void setPosition5(GroupBuyingDealOutput position5) {
        this.position5 = position5;
    }

    public void setPosition6(GroupBuyingDealOutput position6) {
        this.position6 = position6;
    }
}
