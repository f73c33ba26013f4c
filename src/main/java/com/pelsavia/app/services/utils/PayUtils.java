/*
 * Formats amounts in the user's currency and opens a cashier screen for an existing order.
 * Currency code and symbol come from the current user, then saved preferences, then
 * CountryEnums.EUROPE. getPrice is the main formatter and is used by the coupon and range helpers.
 * getIntPrice and getSmallCoinPrice repeat its logic for whole-number and size-styled output. A
 * price rule from UserSelectCountryManager with at least five '#'-separated parts selects
 * country-specific marks and symbol placement; otherwise number and symbol are joined by a space.
 * toReviewOrder builds the checkout model from order details, given directly or fetched by id.
 */
package com.pelsavia.app.services.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.pelsavia.app.api.API;
import com.pelsavia.app.api.output.AddressOutput;
import com.pelsavia.app.api.output.CartsAccountsOutput;
import com.pelsavia.app.api.output.CashierOrderOutput;
import com.pelsavia.app.api.output.GoodsOrderInfoOutput;
import com.pelsavia.app.api.output.OrderDetailsOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.enums.CountryEnums;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.base.util.SizeUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.util.UserSelectCountryManager;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;
import com.pelsavia.app.services.R;
import com.pelsavia.app.services.callback.SuccessCallback;
import com.pelsavia.app.services.manager.ActivityManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class PayUtils {

    /**
     * Passes the maximum, then the minimum, each run through getPrice, as the two arguments of the
     * title_off_over string resource. A null, zero or negative bound becomes "0", which getPrice
     * prints as its 0.00 text. For example, min 5 and max 50 pass getPrice(50) and getPrice(5).
     */
    public static String getBaseCouponPriceStr(Context context, BigDecimal adjustMinCoupon, BigDecimal adjustMaxCoupon) {
        String adjustMinCouponStr = "0";
        if (adjustMinCoupon != null && adjustMinCoupon.compareTo(new BigDecimal(0)) > 0) {
            adjustMinCouponStr = adjustMinCoupon.toString();
        }
        String adjustMaxCouponStr = "0";
        if (adjustMaxCoupon != null && adjustMaxCoupon.compareTo(new BigDecimal(0)) > 0) {
            adjustMaxCouponStr = adjustMaxCoupon.toString();
        }

        return context.getString(R.string.title_off_over, getPrice(new BigDecimal(adjustMaxCouponStr)), getPrice(new BigDecimal(adjustMinCouponStr)));
    }

    /**
     * Joins the two bounds as "min-max", each formatted by getPrice, with the same
     * non-positive-to-zero rule as getBaseCouponPriceStr. With no price rule, code "USD" and
     * symbol "$", min 3 and max 10 give "$ 3-$ 10".
     */
    public static String getCouponPriceStr(BigDecimal adjustMinCoupon, BigDecimal adjustMaxCoupon) {
        String adjustMinCouponStr = "0";
        if (adjustMinCoupon != null && adjustMinCoupon.compareTo(new BigDecimal(0)) > 0) {
            adjustMinCouponStr = adjustMinCoupon.toString();
        }
        String adjustMaxCouponStr = "0";
        if (adjustMaxCoupon != null && adjustMaxCoupon.compareTo(new BigDecimal(0)) > 0) {
            adjustMaxCouponStr = adjustMaxCoupon.toString();
        }

        return getPrice(new BigDecimal(adjustMinCouponStr)) + "-" + getPrice(new BigDecimal(adjustMaxCouponStr));
    }

    /**
     * Falls back from the logged-in user's currency code to the value saved under "currency", then
     * to the EUROPE code; an empty string counts as missing at each step. The formatters compare
     * the result with "EUR" to decide which side the symbol goes on.
     */
    public static String getCurrencyCode() {
        String currencyCodeStr = App.getInstance().getUser_2().getCurrency();
        if (StringUtils.isEmpty(currencyCodeStr)) {
            currencyCodeStr = SPUtils.getInstance().getString("currency");
        }
        if (StringUtils.isEmpty(currencyCodeStr)) {
            currencyCodeStr = CountryEnums.EUROPE.getCurrencyCode();
        }
        return currencyCodeStr;
    }

    /**
     * Uses the same three-step fallback as getCurrencyCode, but for the symbol saved under
     * "currencySymbol".
     */
    public static String getCurrencyCoin() {
        String currencyCoinStr = App.getInstance().getUser_2().getCurrencySymbol();
        if (StringUtils.isEmpty(currencyCoinStr)) {
            currencyCoinStr = SPUtils.getInstance().getString("currencySymbol");
        }
        if (StringUtils.isEmpty(currencyCoinStr)) {
            currencyCoinStr = CountryEnums.EUROPE.getCoin();
        }
        return currencyCoinStr;
    }

    /**
     * Returns the percentage off as a whole number. It returns null when either price is null, the
     * regular price is zero, or the result is not above zero. The ratio is rounded half-up to two
     * decimals before subtracting. For example, 7.50 over 10 gives 0.75, then 25. By contrast,
     * 9.99 over 10 rounds to 1.00, giving 0 and so null.
     */
    public static BigDecimal getDiscount(BigDecimal seckillPrice, BigDecimal price) {
        if (seckillPrice != null && price != null && price.signum() != 0) {
            BigDecimal divide = seckillPrice.divide(price, 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal subtract = new BigDecimal(1).subtract(divide);
            BigDecimal multiply = subtract.multiply(new BigDecimal(100));
            BigDecimal setScale = multiply.setScale(0, BigDecimal.ROUND_HALF_UP);

            if (setScale.compareTo(new BigDecimal(0)) > 0) {
                return setScale;
            }
        }
        return null;
    }

    /**
     * Each positive bound is cut to its integer part, and a positive bound under 1 is raised to 1
     * so it never shows as zero. Null or non-positive bounds become 0. For example, 0.5 and 12.9
     * become 1 and 12. getPrice still applies the country decimal setting, so the integers can
     * show decimal places.
     */
    public static String getIntPrice(BigDecimal min, BigDecimal max) {
        String minStr = "0";
        if (min != null && min.compareTo(new BigDecimal(0)) > 0) {
            int minVal = min.intValue();
            if (minVal == 0) {
                minVal = 1;
            }
            minStr = String.valueOf(minVal);
        }
        String maxStr = "0";
        if (max != null && max.compareTo(new BigDecimal(0)) > 0) {
            int maxVal = max.intValue();
            if (maxVal == 0) {
                maxVal = 1;
            }
            maxStr = String.valueOf(maxVal);
        }

        minStr = getPrice(new BigDecimal(minStr));
        maxStr = getPrice(new BigDecimal(maxStr));
        return minStr + "-" + maxStr;
    }

    /**
     * Reads the number back out of a two-part "number symbol" or "symbol number" text, such as
     * getPrice's spaced output without a price rule. The part starting with a digit is parsed; if
     * the first part does not, the second is used. Empty text, "0.00", or any count of
     * space-separated parts other than two gives 0.00. A chosen part that is not a plain number
     * makes the BigDecimal constructor throw.
     */
    public static BigDecimal getOriginPrice(String price) {
        if (TextUtils.isEmpty(price) || TextUtils.equals("0.00", price)) {
            return new BigDecimal("0.00");
        }
        String[] arrStr = price.split(" ");
        if (arrStr.length == 2) {
            BigDecimal temp;
            if (arrStr[0].charAt(0) <= '9' && arrStr[0].charAt(0) >= '0') {
                temp = new BigDecimal(arrStr[0]);
            } else {
                temp = new BigDecimal(arrStr[1]);
            }
            return temp;
        }
        return new BigDecimal("0.00");
    }

    /**
     * Whole-number variant of getPrice. With a valid price rule the fraction is always cut,
     * whatever the country's decimal setting. Without one, the value's own toString is used, so
     * 9.99 still shows its fraction. Null or non-positive prices become 0.
     */
    public static String getIntPrice(BigDecimal price) {
        if (price == null || price.compareTo(new BigDecimal(0)) <= 0) {
            price = new BigDecimal("0");
        }
        String format = UserSelectCountryManager.getInstance().getPriceRuler();
        if (TextUtils.isEmpty(format)) {
            String priceValueStr = price.toString();
            String code = getCurrencyCode();
            String priceResult;
            if (StringUtils.isEmpty(code)) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else if (code.equalsIgnoreCase("EUR")) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else {
                priceResult = getCurrencyCoin() + " " + priceValueStr;
            }
            return priceResult;
        }
        String[] formatArr = format.split("#");
        if (formatArr.length >= 5) {
            DecimalFormat df = new DecimalFormat();
            String style = "###,##0.00";//定义要显示的数字的格式
            df.applyPattern(style);// 将格式应用于格式化器
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            // 自定义小数点
            dfs.setDecimalSeparator('_');
            // 自定义千分位
            dfs.setGroupingSeparator('|');
            df.setDecimalFormatSymbols(dfs);
            String resultString = df.format(price.doubleValue());
            LogUtils.d("resultString = " + resultString);
            boolean isBefore = TextUtils.equals("<", UserSelectCountryManager.getInstance().getPriceBefore());
            String symbolStr = UserSelectCountryManager.getInstance().getPriceCurrency();
            String thousandStr = UserSelectCountryManager.getInstance().getPriceGroup();
            UserSelectCountryManager.getInstance().getPriceDecimal();
            // 整数价格，去掉小数部分
            int index = resultString.indexOf("_");
            // Everything from the decimal placeholder on is cut, so "1|234_50" becomes "1|234".
            // The grouping placeholder is then replaced, giving "1.234" for a "." grouping string.
            resultString = resultString.substring(0, index);
            //是用千分位
            resultString = resultString.replace("|", thousandStr);
            if (isBefore) {
                resultString = symbolStr + resultString;
            } else {
                resultString = resultString + symbolStr;
            }
            return resultString;

        } else {
            // Rules with fewer than five parts fall back to the same spaced text as an empty rule.
            String priceValueStr = price.toString();
            String code = getCurrencyCode();
            String priceResult;
            if (StringUtils.isEmpty(code)) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else if (code.equalsIgnoreCase("EUR")) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else {
                priceResult = getCurrencyCoin() + " " + priceValueStr;
            }
            return priceResult;
        }
    }

    /**
     * Null or non-positive prices print as 0.00. With no price rule, the BigDecimal text and the
     * getCurrencyCoin symbol are joined by a space. The symbol goes after for an empty or "EUR"
     * code (case ignored) and before for any other code. Because toString keeps the value's own
     * scale, 5 with "USD" and "$" gives "$ 5".
     */
    public static String getPrice(BigDecimal price) {
        if (price == null || price.compareTo(new BigDecimal(0)) <= 0) {
            price = new BigDecimal("0.00");
        }
        String format = UserSelectCountryManager.getInstance().getPriceRuler();
        if (TextUtils.isEmpty(format)){
            String priceValueStr = price.toString();
            String code = getCurrencyCode();
            String priceResult;
            if (StringUtils.isEmpty(code)) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else if (code.equalsIgnoreCase("EUR")) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else {
                priceResult = getCurrencyCoin() + " " + priceValueStr;
            }
            return priceResult;
        }
        // Only the number of '#'-separated parts is checked. The marks, symbol and placement come
        // from the separate UserSelectCountryManager getters.
        String[] formatArr = format.split("#");
        if (formatArr.length>=5){
            DecimalFormat df = new DecimalFormat();
            String style = "###,##0.00";//定义要显示的数字的格式
            df.applyPattern(style);// 将格式应用于格式化器
            // The pattern groups by thousands and always prints two decimals. '_' and '|' act as
            // placeholder decimal and grouping marks, later swapped for the country's strings. For
            // example, 1234.5 formats as "1|234_50".
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            // 自定义小数点
            dfs.setDecimalSeparator('_');
            // 自定义千分位
            dfs.setGroupingSeparator('|');
            df.setDecimalFormatSymbols(dfs);
            String resultString = df.format(price.doubleValue());
            LogUtils.d("resultString = "+resultString);
            // The symbol goes in front only when the placement value is exactly "<". Any other
            // value, including null, appends it after the number with no space.
            boolean isBefore = TextUtils.equals("<",UserSelectCountryManager.getInstance().getPriceBefore());
            String symbolStr = UserSelectCountryManager.getInstance().getPriceCurrency();
            String thousandStr =  UserSelectCountryManager.getInstance().getPriceGroup();
            String decimalStr =UserSelectCountryManager.getInstance().getPriceDecimal();
            // A decimal setting of "N" cuts everything from the decimal placeholder on; otherwise
            // the placeholder becomes the country's decimal string. The decimal is swapped before
            // grouping, so a grouping string containing '_' is not taken for the placeholder. With
            // "," and "." and "€" placed before, "1|234_50" becomes "€1.234,50".
            if (TextUtils.equals(decimalStr, "N")) {
                int index = resultString.indexOf("_");
                resultString = resultString.substring(0, index);
            }else {
                //自定义小数点
                resultString = resultString.replace("_", decimalStr);
            }
            //是用千分位
                resultString = resultString.replace("|", thousandStr);
            if (isBefore){
                resultString = symbolStr+resultString;
            }else {
                resultString = resultString + symbolStr ;
            }
            return resultString;

        }else {
            // A rule with fewer than five parts gives the same spaced text as an empty rule.
            String priceValueStr = price.toString();
            String code = getCurrencyCode();
            String priceResult;
            if (StringUtils.isEmpty(code)) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else if (code.equalsIgnoreCase("EUR")) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else {
                priceResult = getCurrencyCoin() + " " + priceValueStr;
            }
            return priceResult;
        }
    }

    /**
     * With a valid price rule this builds the same text as getPrice. AbsoluteSizeSpan then sets
     * the currency symbol and the decimal part to a fixed size of 12, leaving the integer part at
     * the view's own size. Without a rule, or with a short one, a SpannableString with no spans is
     * returned.
     */
    public static SpannableString getSmallCoinPrice(BigDecimal price) {
        if (price == null || price.compareTo(new BigDecimal(0)) <= 0) {
            price = new BigDecimal("0.00");
        }
        SpannableString spannableStringPrice = null;
        String priceResult = "";
        String format = UserSelectCountryManager.getInstance().getPriceRuler();

        if (TextUtils.isEmpty(format)){
            String priceValueStr = price.toString();
            String code = getCurrencyCode();
            String priceStr;
            if (StringUtils.isEmpty(code)) {
                priceStr = priceValueStr + " " + getCurrencyCoin();
            } else if (code.equalsIgnoreCase("EUR")) {
                priceStr = priceValueStr + " " + getCurrencyCoin();
            } else {
                priceStr = getCurrencyCoin() + " " + priceValueStr;

            }
            return new SpannableString(priceStr);
        }
        String[] formatArr = format.split("#");
        if (formatArr.length>=5) {
            DecimalFormat df = new DecimalFormat();
            String style = "###,##0.00";//定义要显示的数字的格式
            df.applyPattern(style);// 将格式应用于格式化器
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            // 自定义小数点
            dfs.setDecimalSeparator('_');
            // 自定义千分位
            dfs.setGroupingSeparator('|');
            df.setDecimalFormatSymbols(dfs);
            String resultString = df.format(price.doubleValue());
            LogUtils.d("resultString = " + resultString);
            boolean isBefore = TextUtils.equals("<", UserSelectCountryManager.getInstance().getPriceBefore());
            // Holds the decimal placeholder's position in the number text, before the symbol is
            // added. It stays 0 when decimals are cut. Otherwise it is above 0, because the
            // pattern always prints an integer digit, so the checks below use it to tell the cases
            // apart.
            int decimalIndex = 0;
            String symbolStr = UserSelectCountryManager.getInstance().getPriceCurrency();
            String thousandStr = UserSelectCountryManager.getInstance().getPriceGroup();
            String decimalStr = UserSelectCountryManager.getInstance().getPriceDecimal();

            if (TextUtils.equals(decimalStr, "N")) {
                int index = resultString.indexOf("_");
                resultString = resultString.substring(0, index);
            } else {
                //自定义小数点
                decimalIndex = resultString.indexOf("_");
                resultString = resultString.replace("_", decimalStr);
            }


            //是用千分位
            resultString = resultString.replace("|", thousandStr);
            // With the symbol before, "€1.234,50" gets size 12 on "€" (0 to the symbol length). It
            // also gets it on ",50", starting at decimalIndex 5 shifted by the one-character
            // symbol to 6.
            if (isBefore) {
                resultString = symbolStr + resultString;
                spannableStringPrice = new SpannableString(resultString);
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(SizeUtils.sp2px(12));
                spannableStringPrice.setSpan(span, 0, symbolStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (decimalIndex > 0) {
                    AbsoluteSizeSpan decimalSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(12));
                    spannableStringPrice.setSpan(decimalSpan, decimalIndex + symbolStr.length(), resultString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                return spannableStringPrice;
            } else {
                // With the symbol after, the sized range runs from the decimal mark to the end,
                // covering decimals and symbol, e.g. ",50€" in "1.234,50€". With decimals cut,
                // only the trailing symbol is sized.
                resultString = resultString + symbolStr;
                spannableStringPrice = new SpannableString(resultString);
                if (decimalIndex > 0) {
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(SizeUtils.dp2px(12));
                    spannableStringPrice.setSpan(span, decimalIndex, resultString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    AbsoluteSizeSpan span = new AbsoluteSizeSpan(SizeUtils.dp2px(12));
                    spannableStringPrice.setSpan(span, resultString.length() - symbolStr.length(), resultString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // Short rules give the spaced text without spans, returned by the final statement.
            String priceValueStr = price.toString();
            String code = getCurrencyCode();
            if (StringUtils.isEmpty(code)) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else if (code.equalsIgnoreCase("EUR")) {
                priceResult = priceValueStr + " " + getCurrencyCoin();
            } else {
                priceResult = getCurrencyCoin() + " " + priceValueStr;
            }
            spannableStringPrice = new SpannableString(priceResult);
        }
        return spannableStringPrice;

    }


    /**
     * True only when both prices are present and the market price is strictly above the selling
     * price; equal prices give false.
     */
    public static boolean isShowMarketPrice(BigDecimal sellPrice, BigDecimal marketPrice) {
        if (marketPrice == null) {
            return false;
        }
        if (sellPrice != null) {
            if (marketPrice.compareTo(sellPrice) > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * A null order does nothing, and the callback is not run. Each goods item is copied into a new
     * GoodsOrderInfoOutput with only count, prices, name, description, id, sku id, image and
     * amount, so any other fields stay at their defaults.
     */
    public static void toReviewOrder(OrderDetailsOutput orderDetailsVO, SuccessCallback successCallback) {
        if (orderDetailsVO != null) {
            AddressOutput orderAddressVO = orderDetailsVO.getOrderAddressVO();
            BigDecimal amount = orderDetailsVO.getAmount();
            BigDecimal subtotal = orderDetailsVO.getSubtotal();
            BigDecimal deliveryMoney = orderDetailsVO.getDeliveryMoney();
            BigDecimal discountAmount = orderDetailsVO.getDiscountAmount();
            BigDecimal taxAmount = orderDetailsVO.getTaxAmount();
            BigDecimal personalLimitDiscount = orderDetailsVO.getPersonalLimitDiscount();
            String showOrderId = orderDetailsVO.getShowOrderId();
            String goodsName = null;
            List<GoodsOrderInfoOutput> mGoodsInfoVOList = new ArrayList<>();
            List<GoodsOrderInfoOutput> goodsInfoVOList = orderDetailsVO.getGoodsVoList();
            if (CollectionUtils.isNotEmpty(goodsInfoVOList)) {
                for (GoodsOrderInfoOutput goodInfoVO : goodsInfoVOList) {
                    GoodsOrderInfoOutput goodsInfo = new GoodsOrderInfoOutput();
                    BigDecimal price = goodInfoVO.getPrice();
                    BigDecimal marketPrice = goodInfoVO.getMarketPrice();
                    String itemGoodsName = goodInfoVO.getGoodsName();
                    String goodsDesc = goodInfoVO.getGoodsDesc();
                    int num = goodInfoVO.getNum();
                    Long id = goodInfoVO.getId();
                    String imgUrl = goodInfoVO.getImgUrl();
                    BigDecimal amount1 = goodInfoVO.getAmount();
                    goodsInfo.setNum(num);
                    goodsInfo.setPrice(price);
                    goodsInfo.setMarketPrice(marketPrice);
                    goodsInfo.setGoodsName(itemGoodsName);
                    goodsInfo.setGoodsDesc(goodsDesc);
                    goodsInfo.setId(id);
                    goodsInfo.setSkuId(goodInfoVO.getSkuId());
                    goodsInfo.setImgUrl(imgUrl);
                    goodsInfo.setAmount(amount1);
                    mGoodsInfoVOList.add(goodsInfo);
                    // 取第一个非空的商品名
                    if (StringUtils.isEmpty(goodsName)) {
                        goodsName = itemGoodsName;
                    }
                }
            }

            // Totals, delivery, discounts and tax are taken straight from the order, not
            // recomputed from the copied items.
            CartsAccountsOutput payOrderVO = new CartsAccountsOutput();
            payOrderVO.setAddressDetailData(orderAddressVO);
            payOrderVO.setAmount(amount);
            payOrderVO.setDeliveryMoney(deliveryMoney);
            payOrderVO.setShowOrderId(orderDetailsVO.getShowOrderId());
            payOrderVO.setGoodsVoList(mGoodsInfoVOList);
            payOrderVO.setSubtotal(subtotal);
            payOrderVO.setDiscountAmount(discountAmount);
            payOrderVO.setGoodsName(goodsName);
            payOrderVO.setShowOrderId(showOrderId);
            payOrderVO.setEndTime(orderDetailsVO.getEndTime());
            payOrderVO.setLessTime(orderDetailsVO.getOrderLessTime());
            payOrderVO.setPersonalLimitDiscount(personalLimitDiscount);
            payOrderVO.setTax(taxAmount);
            String payForH5 = orderDetailsVO.getPayForH5();
            // A non-empty payForH5 routes to cashierH5 with a wrapper holding the original order,
            // its address, the new model and payment type 3. Otherwise cashier2 gets the same type
            // and the model. The callback runs after either call returns.
            if (!TextUtils.isEmpty(payForH5)) {
                CashierOrderOutput bean = new CashierOrderOutput();
                bean.setOrderDetailsVO(orderDetailsVO);
                bean.setOrderAddressVO(orderDetailsVO.getOrderAddressVO());
                bean.setCartsAccountsVO(payOrderVO);
                bean.setPaymentType(3);
                ActivityManager.cashierH5(bean, payForH5);
            } else {
                ActivityManager.cashier2(3, payOrderVO, null);
            }

            if (successCallback != null) {
                successCallback.callback();
            }
        }
    }

    /**
     * Loads order details by id through API.newOrderDetails and hands a non-null result to the
     * other toReviewOrder with no callback. Errors reach only the base listener's handling, and a
     * response with no data opens nothing.
     */
    public static void toReviewOrder(Context context, String orderId) {
        API.newOrderDetails(context, null, orderId, true, null, new ResponseListener<JsonResponse<OrderDetailsOutput>>() {
            @Override
            public void onError(HError error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(JsonResponse<OrderDetailsOutput> response) {
                OrderDetailsOutput bean = response.getData();
                if (bean != null) {
                    PayUtils.toReviewOrder(bean, null);
                }
            }
        });
    }
}
