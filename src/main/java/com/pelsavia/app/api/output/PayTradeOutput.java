/*
 * Carries the outcome of a payment request: order and trade identifiers, status, amounts, redirect
 * and callback addresses, card and customer details, and provider data for Stripe, Afterpay and
 * Klarna, the last nested as a KlarnaPaymentOutput. Each field is read and written through a plain
 * accessor pair, with no checks and no derived values. The code that fills an instance therefore
 * decides which fields apply to a given payment and must keep them consistent. Reference-typed
 * fields read null until set, while the primitives responseCode and timestamp read 0.
 */
package com.pelsavia.app.api.output;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付响应
 */
public class PayTradeOutput extends BaseOutput {

    /**
     * A boxed Long, so a new instance returns null here rather than 0, and unboxing getId() into a
     * long throws NullPointerException until setId has run.
     */
    private Long id;

    /**
     * 支付用户id
     */
    private Long userId;

    /**
     * 交易单号
     */
    private String orderId;

    /**
     * app订单号
     */
    private String tradeNo;

    /**
     * 交易状态
     */
    private String status;

    /**
     * (实际)支付金额
     */
    private BigDecimal amount;

    /**
     * 交易类型
     */
    private String transactionType;

    /**
     * 交易码
     */
    private String tradeCode;

    /**
     * 实际支付交易码
     */
    private String payCode;

    /**
     * subtotal, freigth and tax are stored independently of amount. No code here sums them or
     * checks that they add up, so setting one never changes another, and each may be null.
     */
    private BigDecimal subtotal;

    private BigDecimal freigth;

    private BigDecimal tax;

    /**
     * setPayEndAt stores the caller's Date reference and getPayEndAt hands back that same object,
     * so mutating either Date later changes the value this output carries.
     */
    private Date payEndAt;

    private String email;

    private String customer;

    /**
     * 支付请求交易单号
     */
    private String orderNo;

    /**
     * 支付方式
     */
    private String payment;

    /**
     * 跳转地址
     */
    private String getHref;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 客户端公钥
     */
    private String publicKey;

    /**
     * 唯一id
     */
    private String uniqueId;

    /**
     * 时间
     */
    private long timestamp;

    /**
     * 客户端ip
     */
    private String clientIp;

    /**
     * 商品描述
     */
    private String detail;

    private String url;

    /**
     * 返回商户前端地址
     */
    private String successUrl;

    /**
     * 订单编号
     */
    private String transactionId;

    private String cvc;

    private String cancelUrl;
    /**
     * 银行卡号
     */
    private Long cardNumber;

    /**
     * 过期月
     */
    private Long expMonth;

    private String message;
    /**
     * 商户支付回调地址
     */
    private String callBackUrl;

    /**
     * 过期年
     */
    private Long expYear;

    private String currency;

    /**
     * 是否保存卡
     */
    private Boolean isSaveCard;

    private String sign;

    /**
     * A primitive, so it reads 0 on a fresh instance and can't be null; an explicit 0 and a code
     * that was never set look the same to getResponseCode.
     */
    private int responseCode;

    private Long groupId;
    private Integer groupType;

    private BigDecimal restAmount;

    private String title;

    // ========== stripe  ==========
    private String paymentIntent;
    private String ephemeralKey;

    // ========== afterpay ==========
    private BigDecimal afAmount;

    private String afCurrency;

    // ========= klarna =========
    private KlarnaPaymentOutput sessionInfo;

    private String firstName;

    private String lastName;

    /**
     * balance and restAmount are separate BigDecimal fields, and nothing here computes either from
     * amount, so their values come only from their setters.
     */
    private BigDecimal balance;

    public BigDecimal getAfAmount() {
        return afAmount;
    }

    public String getAfCurrency() {
        return afCurrency;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference lets no caller alter the amount;
     * a new value takes effect only through setAmount.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    /**
     * Returns the boxed Long as stored, possibly null, and the same holds for getExpMonth and
     * getExpYear, so callers must null-check before unboxing.
     */
    public Long getCardNumber() {
        return cardNumber;
    }

    public String getClientIp() {
        return clientIp;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCvc() {
        return cvc;
    }

    public String getDetail() {
        return detail;
    }

    public String getEmail() {
        return email;
    }

    public String getEphemeralKey() {
        return ephemeralKey;
    }

    public Long getExpMonth() {
        return expMonth;
    }

    public Long getExpYear() {
        return expYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public BigDecimal getFreigth() {
        return freigth;
    }

    /**
     * The field is itself named getHref, so its getter carries a doubled get prefix, and under
     * JavaBeans naming the property this pair exposes is getHref.
     */
    public String getGetHref() {
        return getHref;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public Long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayCode() {
        return payCode;
    }

    public Date getPayEndAt() {
        return payEndAt;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentIntent() {
        return paymentIntent;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public BigDecimal getRestAmount() {
        return restAmount;
    }

    /**
     * Backed by isSaveCard, but under JavaBeans naming the getSaveCard and setSaveCard pair
     * exposes a property called saveCard. It returns a Boolean that may be null, so an if test on
     * it unboxes and throws NullPointerException when unset.
     */
    public Boolean getSaveCard() {
        return isSaveCard;
    }

    /**
     * Returns the stored KlarnaPaymentOutput object itself rather than a copy, so edits made
     * through the returned reference show up in this output.
     */
    public KlarnaPaymentOutput getSessionInfo() {
        return sessionInfo;
    }

    public String getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public BigDecimal getTax() {
        return tax;
    }

    /**
     * The field is a primitive long, so this returns 0 until setTimestamp has been called. No unit
     * or clock is applied here; the value is whatever the setter received.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Stores the Afterpay amount apart from amount, and afCurrency apart from currency; neither
     * pair is copied or converted into the other here.
     */
    public void setAfAmount(BigDecimal afAmount) {
        this.afAmount = afAmount;
    }

    public void setAfCurrency(String afCurrency) {
        this.afCurrency = afCurrency;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setCardNumber(Long cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEphemeralKey(String ephemeralKey) {
        this.ephemeralKey = ephemeralKey;
    }

    public void setExpMonth(Long expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(Long expYear) {
        this.expYear = expYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFreigth(BigDecimal freigth) {
        this.freigth = freigth;
    }

    public void setGetHref(String getHref) {
        this.getHref = getHref;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayEndAt(Date payEndAt) {
        this.payEndAt = payEndAt;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * paymentIntent and ephemeralKey are set by separate calls with nothing tying them together,
     * so a caller filling the Stripe section has to set both itself.
     */
    public void setPaymentIntent(String paymentIntent) {
        this.paymentIntent = paymentIntent;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setRestAmount(BigDecimal restAmount) {
        this.restAmount = restAmount;
    }

    /**
     * Assigns straight to isSaveCard and accepts null, which leaves getSaveCard returning null
     * rather than false.
     */
    public void setSaveCard(Boolean saveCard) {
        isSaveCard = saveCard;
    }

    public void setSessionInfo(KlarnaPaymentOutput sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
