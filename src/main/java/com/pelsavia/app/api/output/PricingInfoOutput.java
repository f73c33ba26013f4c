/*
 * Holds the pricing breakdown for a purchase: pay amounts with and without shipping, the shipping
 * fee, wallet and reward-point parts, savings, a coupon list, discount detail, a styled benefits
 * text, invalidity fields and timing values. Most fields carry Gson SerializedName annotations
 * that match their field names, so the JSON keys stay fixed even if a field is renamed. No amount
 * is computed here; the code that fills it must keep totals, fees and savings consistent.
 */
package com.pelsavia.app.api.output;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class PricingInfoOutput extends BaseOutput {

  /**
   * 实际支付金额
   */
  @SerializedName(value = "payAmount")
  private BigDecimal payAmount;

  /**
   * Money is held as BigDecimal, so amounts keep exact decimals; every BigDecimal field is null
   * rather than zero until set.
   */
  @SerializedName(value = "totalAmountWithoutShippingFee")
  private BigDecimal totalAmountWithoutShippingFee;

  /**
   * 运费
   */
  @SerializedName(value = "shippingFeeAmount")
  private BigDecimal shippingFeeAmount;

  /**
   * 钱包支付金额
   */
  @SerializedName(value = "walletPayAmount")
  private BigDecimal walletPayAmount;

  /**
   * 优惠券信息
   */
  @SerializedName(value = "couponInfos")
  private List<CouponInfosDTO> couponInfos;

  /**
   * 积分抵扣
   */
  @SerializedName(value = "rewardPointsAmount")
  private BigDecimal rewardPointsAmount;

  /**
   * 节省金额
   */
  @SerializedName(value = "saveAmount")
  private BigDecimal saveAmount;

  /**
   * 不包含运费的节省金额
   */
  @SerializedName(value = "saveAmountWithoutShippingFee")
  private BigDecimal saveAmountWithoutShippingFee;

  /**
   * 不含运费的支付金额
   */
  @SerializedName(value = "payAmountWithoutShippingFee")
  private BigDecimal payAmountWithoutShippingFee;

  /**
   * No link to payAmount is enforced here; this value is set on its own.
   */
  @SerializedName(value = "payAmountUnitPrice")
  private BigDecimal payAmountUnitPrice;

  /**
   * Typed as Object, so when Gson fills it the caller gets an untyped value and must cast it
   * before use.
   */
  @SerializedName(value = "moreInfoMap")
  private Object moreInfoMap;

  @SerializedName(value = "moreInfoUrl")
  private String moreInfoUrl;

  @SerializedName(value = "discountDetail")
  private DiscountDetailDTO discountDetail;

  @SerializedName(value = "benefitsText")
  private BenefitsTextDTO benefitsText;

  /**
   * invalidType and invalidOperationType are Integer, so null means unset and stays distinct from
   * 0; no codes are defined here.
   */
  @SerializedName(value = "invalidType")
  private Integer invalidType;

  /**
   * 结束时间
   */
  @SerializedName(value = "endTime")
  private long endTime;

  /**
   * A free-text String, read independently of invalidType.
   */
  @SerializedName(value = "invalidReason")
  private String invalidReason;

  @SerializedName(value = "invalidOperationType")
  private Integer invalidOperationType;

  /**
   * Has no SerializedName, so Gson uses the field name as the key; as a primitive it reads 0 when
   * the key is absent.
   */
  private int paymentControlType;

  /**
   * 剩余时间
   */
  @SerializedName(value = "lessTime")
  private long lessTime;

  /**
   * Also unannotated, and null until set, unlike walletPayAmount, which keeps its fixed key.
   */
  private BigDecimal walletEurPayAmount;

  public BigDecimal getPayAmount() {
    return payAmount;
  }

  public int getPaymentControlType() {
    return paymentControlType;
  }

  public void setPaymentControlType(int paymentControlType) {
    this.paymentControlType = paymentControlType;
  }

  public void setPayAmount(BigDecimal payAmount) {
    this.payAmount = payAmount;
  }

  public BigDecimal getTotalAmountWithoutShippingFee() {
    return totalAmountWithoutShippingFee;
  }

  public void setTotalAmountWithoutShippingFee(BigDecimal totalAmountWithoutShippingFee) {
    this.totalAmountWithoutShippingFee = totalAmountWithoutShippingFee;
  }

  public BigDecimal getShippingFeeAmount() {
    return shippingFeeAmount;
  }

  public void setShippingFeeAmount(BigDecimal shippingFeeAmount) {
    this.shippingFeeAmount = shippingFeeAmount;
  }

  public BigDecimal getWalletPayAmount() {
    return walletPayAmount;
  }

  public void setWalletPayAmount(BigDecimal walletPayAmount) {
    this.walletPayAmount = walletPayAmount;
  }

  public List<CouponInfosDTO> getCouponInfos() {
    return couponInfos;
  }

  public void setCouponInfos(List<CouponInfosDTO> couponInfos) {
    this.couponInfos = couponInfos;
  }

  public BigDecimal getRewardPointsAmount() {
    return rewardPointsAmount;
  }

  public void setRewardPointsAmount(BigDecimal rewardPointsAmount) {
    this.rewardPointsAmount = rewardPointsAmount;
  }

  public BigDecimal getSaveAmount() {
    return saveAmount;
  }

  public void setSaveAmount(BigDecimal saveAmount) {
    this.saveAmount = saveAmount;
  }

  public BigDecimal getSaveAmountWithoutShippingFee() {
    return saveAmountWithoutShippingFee;
  }

  public void setSaveAmountWithoutShippingFee(BigDecimal saveAmountWithoutShippingFee) {
    this.saveAmountWithoutShippingFee = saveAmountWithoutShippingFee;
  }

  public BigDecimal getPayAmountWithoutShippingFee() {
    return payAmountWithoutShippingFee;
  }

  public void setPayAmountWithoutShippingFee(BigDecimal payAmountWithoutShippingFee) {
    this.payAmountWithoutShippingFee = payAmountWithoutShippingFee;
  }

  public BigDecimal getPayAmountUnitPrice() {
    return payAmountUnitPrice;
  }

  public void setPayAmountUnitPrice(BigDecimal payAmountUnitPrice) {
    this.payAmountUnitPrice = payAmountUnitPrice;
  }

  /**
   * Returns the object as stored, with no copy or conversion.
   */
  public Object getMoreInfoMap() {
    return moreInfoMap;
  }

  public void setMoreInfoMap(Object moreInfoMap) {
    this.moreInfoMap = moreInfoMap;
  }

  public String getMoreInfoUrl() {
    return moreInfoUrl;
  }

  public void setMoreInfoUrl(String moreInfoUrl) {
    this.moreInfoUrl = moreInfoUrl;
  }

  public DiscountDetailDTO getDiscountDetail() {
    return discountDetail;
  }

  public void setDiscountDetail(DiscountDetailDTO discountDetail) {
    this.discountDetail = discountDetail;
  }

  public BenefitsTextDTO getBenefitsText() {
    return benefitsText;
  }

  public void setBenefitsText(BenefitsTextDTO benefitsText) {
    this.benefitsText = benefitsText;
  }

  public Integer getInvalidType() {
    return invalidType;
  }

  public void setInvalidType(Integer invalidType) {
    this.invalidType = invalidType;
  }

  public String getInvalidReason() {
    return invalidReason;
  }

  public void setInvalidReason(String invalidReason) {
    this.invalidReason = invalidReason;
  }

  public Integer getInvalidOperationType() {
    return invalidOperationType;
  }

  public void setInvalidOperationType(Integer invalidOperationType) {
    this.invalidOperationType = invalidOperationType;
  }

  public long getEndTime() {
    return endTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  /**
   * lessTime and endTime are independent longs; neither is derived from the other here, and both
   * read 0 when unset.
   */
  public long getLessTime() {
    return lessTime;
  }

  public void setLessTime(long lessTime) {
    this.lessTime = lessTime;
  }

  public BigDecimal getWalletEurPayAmount() {
    return walletEurPayAmount;
  }

  public void setWalletEurPayAmount(BigDecimal walletEurPayAmount) {
    this.walletEurPayAmount = walletEurPayAmount;
  }

  /**
   * Static nested class, so it can be created and deserialized without an enclosing
   * PricingInfoOutput; it does not extend BaseOutput.
   */
  public static class BenefitsTextDTO {
    /**
     * text is the content; the other fields describe how to style it, and only bold and italic
     * start with a value.
     */
    @SerializedName(value = "text")
    private String text;

    /**
     * 文字颜色
     */
    @SerializedName(value = "textColor")
    private String textColor;

    /**
     * 背景色
     */
    @SerializedName(value = "background")
    private String background;

    /**
     * 文字大小
     */
    @SerializedName(value = "font")
    private Integer font;

    /**
     * 文字加粗
     */
    @SerializedName(value = "bold")
    private Boolean bold = false;

    /**
     * 文字斜体
     */
    @SerializedName(value = "italic")
    private Boolean italic = false;

    public String getText() {
      return text;
    }

    public void setText(String text) {
      this.text = text;
    }

    public String getTextColor() {
      return textColor;
    }

    public void setTextColor(String textColor) {
      this.textColor = textColor;
    }

    public String getBackground() {
      return background;
    }

    public void setBackground(String background) {
      this.background = background;
    }

    /**
     * Integer, so null when unset; its unit is not defined here.
     */
    public Integer getFont() {
      return font;
    }

    public void setFont(Integer font) {
      this.font = font;
    }

    /**
     * Returns false by default, but a setter call or a JSON null can make it null, so unboxing it
     * without a check can throw.
     */
    public Boolean getBold() {
      return bold;
    }

    public void setBold(Boolean bold) {
      this.bold = bold;
    }

    public Boolean getItalic() {
      return italic;
    }

    public void setItalic(Boolean italic) {
      this.italic = italic;
    }
  }
}
