/*
 * Gathers everything one payment request sends: the order and amount, the channel name, goods and
 * description text, a billing contact and address, and a separate shipping contact and address.
 * The class has only setters, so callers fill it field by field and unset fields stay null.
 */
package com.pelsavia.app.api.input;

import java.math.BigDecimal;

/**
 * Starts a payment of an order through a channel, with the buyer's billing and shipping address.
 */
public class PayInput extends BaseInput {

    private String orderId;
    /**
     * amount is a BigDecimal, so the sum keeps its exact decimal digits; it stays null until
     * setAmount runs.
     */
    private BigDecimal amount;
    /**
     * payment is a free-form string; nothing here limits it to known values.
     */
    private String payment;
    private String title;
    private String goodsName;
    /**
     * goodsNum and goodsPrice are strings, not numbers, so they hold whatever text the caller
     * sets, with no numeric check here.
     */
    private String goodsNum;
    private String goodsPrice;
    private String goodsSku;
    private String detail;
    private String enviroment;
    /**
     * The nine billing fields, firstName through city, describe the buyer's contact and address.
     */
    private String firstName;
    private String lastName;
    private String phone;
    private String email;
    private String zipCode;
    private String address;
    private String country;
    private String state;
    private String city;
    /**
     * The nine shipping fields mirror the billing ones name for name; nothing copies between the
     * two sets, so any left unset stay null even when billing is filled.
     */
    private String shippingFirstName;
    private String shippingLastName;
    private String shippingPhone;
    private String shippingEmail;
    private String shippingZipCode;
    private String shippingAddress;
    private String shippingCountry;
    private String shippingState;
    private String shippingCity;
    private String forterMobileUID;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Each setter stores its argument as is, with no trimming or null check, so validation has to
     * happen before these calls.
     */
    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnviroment(String enviroment) {
        this.enviroment = enviroment;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setShippingFirstName(String shippingFirstName) {
        this.shippingFirstName = shippingFirstName;
    }

    public void setShippingLastName(String shippingLastName) {
        this.shippingLastName = shippingLastName;
    }

    public void setShippingPhone(String shippingPhone) {
        this.shippingPhone = shippingPhone;
    }

    public void setShippingEmail(String shippingEmail) {
        this.shippingEmail = shippingEmail;
    }

    public void setShippingZipCode(String shippingZipCode) {
        this.shippingZipCode = shippingZipCode;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingCountry(String shippingCountry) {
        this.shippingCountry = shippingCountry;
    }

    public void setShippingState(String shippingState) {
        this.shippingState = shippingState;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    /**
     * Stores the string unchanged, like every other setter here.
     */
    public void setForterMobileUID(String forterMobileUID) {
        this.forterMobileUID = forterMobileUID;
    }
}
