/*
 * Card number input that rewrites its own text after every change. It keeps only the digits, cuts
 * them to MAX_DIGITS, asks CardBrandResolver for the brand and regroups the digits with spaces for
 * that brand. The single TextWatcher drives format, and the formatting flag stops the rewrite from
 * being formatted again. Listeners set through the setters hear of brand changes and of a complete
 * number that passes the check, and getCardNumber reads the bare digits back.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import unnamed.CardBrandResolver;

/**
 * Card number field: keeps digits only, at most 19, shown in groups (4-6-5 for American Express,
 * else fours), and tells its listeners when the brand changes and when the number is complete.
 */
public class CardNumberEditText extends PacypayEditInput {

    public static final int MAX_DIGITS = 19;

    /**
     * Starts as CardBrandResolver.UNKNOWN, so brandChangeListener is first called once resolve
     * returns a different brand.
     */
    public String cardBrand = CardBrandResolver.UNKNOWN;
    public CardNumberCompleteListener completeListener;
    public CardBrandChangeListener brandChangeListener;
    /**
     * True only while format writes its own result back, because afterTextChanged fires again
     * inside s.replace and must skip that call.
     */
    private boolean formatting = false;

    public CardNumberEditText(@NonNull Context context) {
        this(context, null);
    }

    public CardNumberEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
    }

    private void format(Editable s) {
        // Anything past the nineteenth digit is dropped, so a pasted run of 20 digits keeps only
        // the first 19.
        String digits = s.toString().replaceAll("\\D", "");
        if (digits.length() > MAX_DIGITS) {
            digits = digits.substring(0, MAX_DIGITS);
        }
        String brand = CardBrandResolver.resolve(digits, false);
        String formatted = group(digits, brand);
        // Writing only when the text differs prevents an endless rewrite. After a rewrite the
        // cursor goes to the end, so an edit in the middle leaves the cursor there.
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            setSelection(s.length());
        }
        if (!brand.equals(cardBrand)) {
            cardBrand = brand;
            if (brandChangeListener != null) {
                brandChangeListener.onCardBrandChange(brand);
            }
        }
        // Runs on every outside change while the digits are valid, so the listener can be called
        // more than once for the same number.
        if (completeListener != null && isValid(digits)) {
            completeListener.onCardNumberComplete();
        }
    }

    private static String group(String digits, String brand) {
        int[] groups = CardBrandResolver.AMERICAN_EXPRESS.equals(brand) ? new int[]{4, 6, 5} : null;
        StringBuilder out = new StringBuilder();
        int index = 0;
        int group = 0;
        while (index < digits.length()) {
            // American Express uses sizes 4, 6 and 5, then 4 for any later group; other brands use
            // 4 throughout. So 16 digits give "1234 5678 9012 3456" and 15 American Express digits
            // give "1234 567890 12345". The last group may be short, since Math.min keeps the end
            // inside digits.
            int size = groups != null && group < groups.length ? groups[group] : 4;
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(digits, index, Math.min(digits.length(), index + size));
            index += size;
            group++;
        }
        return out.toString();
    }

    private static boolean isValid(String digits) {
        return CardBrandResolver.isCompleteLength(digits) && CardBrandResolver.isLuhnValid(digits);
    }

    /**
     * The digits of a complete number that passes the check digit test, else null.
     */
    public String getCardNumber() {
        // Null text counts as empty, and the grouping spaces are stripped before the check.
        String digits = getText() == null ? "" : getText().toString().replaceAll("\\D", "");
        return isValid(digits) ? digits : null;
    }

    public void setCardNumberCompleteListener(CardNumberCompleteListener listener) {
        this.completeListener = listener;
    }

    public void setCardBrandChangeListener(CardBrandChangeListener listener) {
        this.brandChangeListener = listener;
    }

    public interface CardNumberCompleteListener {
        default void onCardNumberComplete() {
        }
    }

    public interface CardBrandChangeListener {
        void onCardBrandChange(String cardBrand);
    }
}
