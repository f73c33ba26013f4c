/*
 * Payment result list entry. It is a MultiItem subtype whose int type is success, failed, goods,
 * goods title or pending (1 to 5), and it carries the order's goods, address and binding data.
 * Each of the three output objects is stored by reference, starts null and is set on its own, so
 * an item may hold any subset of them.
 */
package com.pelsavia.app.api.item;

import com.pelsavia.app.api.output.GoodsOrderOutput;
import com.pelsavia.app.api.output.OrderAddressOutput;
import com.pelsavia.app.api.output.UserBindInfoOutput;

public class SuccessPaymentItem<T> extends MultiItem<T> {
    /**
     * PAYMENT_PENDING is 5 and comes after the goods codes, so the three result states are not
     * numbered as one block.
     */
    public static final int PAYMENT_SUCCESS = 1;
    public static final int PAYMENT_FAILED = 2;
    public static final int PAYMENT_GOODS = 3;
    public static final int PAYMENT_GOODS_TITLE = 4;
    public static final int PAYMENT_PENDING = 5;

    private GoodsOrderOutput goodsOrderOutput;//商品
    private OrderAddressOutput orderAddressOutput;//地址信息
    private UserBindInfoOutput userBindInfoOutput;//绑定信息


    public SuccessPaymentItem(int itemType) {
        super(itemType);
    }

    public GoodsOrderOutput getGoodsOrderOutput() {
        return goodsOrderOutput;
    }

    public void setGoodsOrderOutput(GoodsOrderOutput goodsOrderOutput) {
        this.goodsOrderOutput = goodsOrderOutput;
    }

    public OrderAddressOutput getOrderAddressOutput() {
        return orderAddressOutput;
    }

    public void setOrderAddressOutput(OrderAddressOutput orderAddressOutput) {
        this.orderAddressOutput = orderAddressOutput;
    }

    public UserBindInfoOutput getUserBindInfoOutput() {
        return userBindInfoOutput;
    }

    public void setUserBindInfoOutput(UserBindInfoOutput userBindInfoOutput) {
        this.userBindInfoOutput = userBindInfoOutput;
    }
}
