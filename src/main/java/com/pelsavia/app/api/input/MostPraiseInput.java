/*
 * Paged request carrying a shop id and a type, both primitive ints that read 0 when unset.
 */
package com.pelsavia.app.api.input;

/**
* 评价最高店铺
*
*/
public class MostPraiseInput extends PageInput {

    private int shopId;

    /**
     * No values are defined for it here.
     */
    private int type;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
