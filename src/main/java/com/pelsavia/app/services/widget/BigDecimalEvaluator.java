/*
 * Interpolates linearly between BigDecimal animator values, rounding each result to two places
 * half-up.
 */
package com.pelsavia.app.services.widget;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description : BigDecimal 评估器
 */
public class BigDecimalEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        BigDecimal startValueBd = (BigDecimal) startValue;
        BigDecimal endValueBd = (BigDecimal) endValue;

        BigDecimal retValue = null;
        // Both branches give start plus (end minus start) times fraction. For example, 10 to 20 at
        // 0.25 gives 12.50, and 20 to 10 at 0.25 gives 17.50.
        if (startValueBd.compareTo(endValueBd) <= 0) {
            retValue = endValueBd.subtract(startValueBd);
            retValue = retValue.multiply(new BigDecimal(fraction + ""));
            retValue = retValue.add(startValueBd);
        } else {
            retValue = startValueBd.subtract(startValueBd.subtract(endValueBd).multiply(new BigDecimal(fraction + "")));
        }
        return retValue.setScale(2, RoundingMode.HALF_UP);
    }
}
