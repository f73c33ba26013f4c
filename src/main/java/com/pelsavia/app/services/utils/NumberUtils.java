/*
 * Turns the text of a TextView into an int, computes a discount percentage from two BigDecimal
 * prices, and rounds a rating up to the next half step.
 */
package com.pelsavia.app.services.utils;

import android.widget.TextView;

import com.pelsavia.app.base.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * Trims the text first. It returns -1 when the text is empty or not an int, so a missing value
     * can be told apart from 0; getNumber returns 0 in those cases.
     */
    public static int getBuyNumber(TextView tvNumber) {
        int number = -1;
        String strNumber = tvNumber.getText().toString().trim();
        if (StringUtils.isNotEmpty(strNumber)) {
            try {
                number = Integer.parseInt(strNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return number;
    }

    public static int getNumber(TextView tvNumber) {
        int number = 0;
        String strNumber = tvNumber.getText().toString().trim();
        if (StringUtils.isNotEmpty(strNumber)) {
            try {
                number = Integer.parseInt(strNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return number;
    }

    /**
     * Computes (discounPrice - ala) / discounPrice × 100. The division keeps 2 significant digits
     * rounded up, and the result is rounded to a whole number. Example: ala 80, discounPrice 100
     * gives 20 / 100 = 0.20, then 20. A null argument gives 0, and a zero discounPrice makes
     * divide throw ArithmeticException.
     */
    public static BigDecimal getPercentage(BigDecimal ala, BigDecimal discounPrice) {
        BigDecimal percentage = new BigDecimal(0);
        if (discounPrice == null || ala == null) {
            return percentage;
        }
        MathContext mc = new MathContext(2, RoundingMode.UP);
        BigDecimal ONE_HUNDRED = new BigDecimal(100);
        // 计算公式：（原价 - 折扣价 / 原价 * 100）
        percentage = discounPrice.subtract(ala)
                .divide(discounPrice, mc)
                .multiply(ONE_HUNDRED)
                .setScale(0, RoundingMode.HALF_UP);

        return percentage;
    }

    /**
     * Rounds a value in (0, 5] up to the next multiple of 0.5; for example 3.2 gives 3.5 and 4.0
     * stays 4.0. Values at or below 0, above 5, or NaN come back unchanged.
     */
    public static float getNewComment(float comment){

        if (comment > 0 && comment <= 0.5) {
            comment = 0.5f;
        } else if (comment > 0.5 && comment <= 1.0) {
            comment = 1.0f;
        } else if (comment > 1.0 && comment <= 1.5) {
            comment = 1.5f;
        } else if (comment > 1.5 && comment <= 2.0) {
            comment = 2.0f;
        } else if (comment > 2.0 && comment <= 2.5) {
            comment = 2.5f;
        } else if (comment > 2.5 && comment <= 3.0) {
            comment = 3.0f;
        } else if (comment > 3.0 && comment <= 3.5) {
            comment = 3.5f;
        } else if (comment > 3.5 && comment <= 4.0) {
            comment = 4.0f;
        } else if (comment > 4.0 && comment <= 4.5) {
            comment = 4.5f;
        } else if (comment > 4.5 && comment <= 5.0) {
            comment = 5.0f;
        }

        return comment;
    }
}
