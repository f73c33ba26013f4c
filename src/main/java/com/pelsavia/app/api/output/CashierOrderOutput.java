/*
 * Carries a cashier page's data: the order address, the chosen payment channel and the available
 * channels, the payment type, a retain popup, account and coupon data, order details and a list of
 * notice bars. Values go in and out through plain accessors with no validation. paymentNoticeBars
 * starts as an empty ArrayList, so getH5PopUpOutputList returns a non-null list unless a null list
 * is set.
 */
package com.pelsavia.app.api.output;

import java.util.ArrayList;
import java.util.List;

public class CashierOrderOutput extends BaseOutput {
    /**
     * 地址信息
     */
    private AddressOutput orderAddressVO;

    private PaymentH5ChannelOutput payChannel;

    /**
     * Typed as Object, so a reader of getPaymentChannelOutputList must check the value's type and
     * cast it before use. It is null until set.
     */
    private Object paymentChannels;

    private int paymentType;

    private RetainPopupOutput retainAmount;

    private CartsAccountsOutput cartsAccountsVO;

    private CouponOutput couponUserVO;

    private OrderDetailsOutput orderDetailsVO;

    private int scene;

    /**
     * Its getter and setter are named getH5PopUpOutputList and setH5PopUpOutputList rather than
     * after the field.
     */
    private List<PopUpOutput> paymentNoticeBars = new ArrayList<>();

    public CartsAccountsOutput getCartsAccountsVO() {
        return cartsAccountsVO;
    }

    public CouponOutput getCouponUserVO() {
        return couponUserVO;
    }

    public List<PopUpOutput> getH5PopUpOutputList() {
        return paymentNoticeBars;
    }

    public AddressOutput getOrderAddressVO() {
        return orderAddressVO;
    }

    public OrderDetailsOutput getOrderDetailsVO() {
        return orderDetailsVO;
    }

    public PaymentH5ChannelOutput getPayChannel() {
        return payChannel;
    }

    public Object getPaymentChannelOutputList() {
        return paymentChannels;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public RetainPopupOutput getRetainAmount() {
        return retainAmount;
    }

    public void setCartsAccountsVO(CartsAccountsOutput cartsAccountsVO) {
        this.cartsAccountsVO = cartsAccountsVO;
    }

    public void setCouponUserVO(CouponOutput couponUserVO) {
        this.couponUserVO = couponUserVO;
    }

    /**
     * Replaces the default empty list with the given reference, so passing null makes
     * getH5PopUpOutputList return null.
     */
    public void setH5PopUpOutputList(List<PopUpOutput> paymentNoticeBars) {
        this.paymentNoticeBars = paymentNoticeBars;
    }

    public void setOrderAddressVO(AddressOutput orderAddressVO) {
        this.orderAddressVO = orderAddressVO;
    }

    public void setOrderDetailsVO(OrderDetailsOutput orderDetailsVO) {
        this.orderDetailsVO = orderDetailsVO;
    }

    public void setPayChannel(PaymentH5ChannelOutput payChannel) {
        this.payChannel = payChannel;
    }

    public void setPaymentChannelOutputList(Object paymentChannels) {
        this.paymentChannels = paymentChannels;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setRetainAmount(RetainPopupOutput retainAmount) {
        this.retainAmount = retainAmount;
    }
}
