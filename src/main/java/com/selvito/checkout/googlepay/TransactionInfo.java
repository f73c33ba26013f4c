/*
 * A serializable holder for price, country and currency. It converts to Google Pay transactionInfo
 * JSON with a fixed FINAL status and immediate-purchase checkout, and it is built from JSON
 * carrying productInfo.price, productInfo.currency and country.
 */
package com.selvito.checkout.googlepay;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionInfo implements Serializable {

  public String totalPrice;
  public String countryCode;
  public String currencyCode;

  /**
   * org.json's put removes the key when the value is null, so unset fields are left out.
   */
  public final JSONObject toJson() {
    JSONObject transaction = new JSONObject();
    try {
      transaction.put("totalPrice", totalPrice)
          .put("totalPriceStatus", "FINAL")
          .put("countryCode", countryCode)
          .put("currencyCode", currencyCode)
          .put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    return transaction;
  }

  public static TransactionInfo fromJson(JSONObject json) {
    // isNull is true for a missing key or a JSON null.
    if (json == null || json.isNull("productInfo") || json.isNull("country")) {
      return null;
    }

    TransactionInfo transactionInfo = null;
    try {
      // If productInfo is not an object, this returns null and the price read throws; the catch
      // then returns null.
      JSONObject productInfo = json.optJSONObject("productInfo");
      String country = json.optString("country");
      String totalPrice = productInfo.optString("price");
      String currencyCode = productInfo.optString("currency");

      transactionInfo = new TransactionInfo();
      transactionInfo.countryCode = country;
      transactionInfo.totalPrice = totalPrice;
      transactionInfo.currencyCode = currencyCode;
    } catch (Exception e) {
      // do nothing
    }
    return transactionInfo;
  }
}
