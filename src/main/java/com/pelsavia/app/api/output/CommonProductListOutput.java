/*
 * A page of GoodsOrderInfoOutput items that takes all its state from PageOutput and adds nothing
 * of its own.
 */
package com.pelsavia.app.api.output;

public class CommonProductListOutput extends PageOutput<GoodsOrderInfoOutput> {

    public CommonProductListOutput() {
    }
}
