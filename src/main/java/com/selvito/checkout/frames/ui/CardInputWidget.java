/*
 * Collects a card number, expiry and CVC, and shows one shared error line under them. Any edit in
 * the three inputs clears that error. Focus changes on the number field are forwarded to an
 * optional CardInputListener, and brand changes swap the card icon. getData checks the fields in
 * order and returns a CardData or null. setData fills the number and expiry back in.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.CardData;
import unnamed.CardInputListener;
import unnamed.DrawableIds;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.ViewIds;
import com.pelsavia.app.R;

/**
 * The Card input widget.<br>
 * <pre>{@code
 * <com.selvito.checkout.frames.ui.CardInputWidget
 *              android:id="@+id/card_widget"
 *              android:layout_width="match_parent"
 *              android:layout_height="wrap_content">
 *</com.selvito.checkout.frames.ui.CardInputWidget>
 *}</pre>
 *
 * @see CardNumberEditText
 * @see ExpiryDateEditText
 */
public class CardInputWidget extends LinearLayoutCompat {

    public static final int NO_VALUE = 0;

    public CardNumberEditText cardNumberInput;
    public ExpiryDateEditText expiryInput;
    public PacypayEditInput cvcInput;
    public TextView errorText;
    public PacypayImageView cardIcon;

    public CardInputListener cardInputListener;

    public CardInputWidget(@NonNull Context context) {
        this(context, null);
    }

    public CardInputWidget(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.pacypay_card_input_widget, this, true);

        bindViews();
    }

    /**
     * Static helper used by every text-change listener, so any edit in any input hides the current
     * error.
     */
    public static void clearError(CardInputWidget cardInputWidget) {
        cardInputWidget.errorText.setText("");
        cardInputWidget.errorText.setVisibility(View.GONE);
    }

    public final void bindViews() {
        cardNumberInput = findViewById(ViewIds.et_card_number);
        expiryInput = findViewById(ViewIds.et_expiry_date);
        cvcInput = findViewById(ViewIds.et_cvc_number);
        cardIcon = findViewById(ViewIds.iv_card_icon);
        errorText = findViewById(ViewIds.tv_card_error);

        cardNumberInput.setAfterTextChangedListener(new PacypayEditInput.TextChangeListener() {
            @Override
            public void onTextChange(String value) {
                clearError(CardInputWidget.this);
            }
        });

        cardNumberInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Copying into a local before the null check keeps the call safe if the listener
                // is changed at the same time.
                CardInputListener listener = cardInputListener;
                if (listener != null) {
                    listener.onCardNumberFocusChange(hasFocus);
                }
            }
        });

        cardNumberInput.setCardNumberCompleteListener(new CardNumberEditText.CardNumberCompleteListener() {
        });

        cardNumberInput.setCardBrandChangeListener(new CardNumberEditText.CardBrandChangeListener() {
            @Override
            public void onCardBrandChange(String cardBrand) {
                // The brand string "Unknown" gets the generic icon; any other brand string is
                // looked up through CardData.getBrandIcon.
                if ("Unknown".equals(cardBrand)) {
                    cardIcon.setImageResource(DrawableIds.ic_unknown_card);
                } else {
                    cardIcon.setImageResource(CardData.getBrandIcon(cardBrand));
                }
            }
        });

        expiryInput.setAfterTextChangedListener(new PacypayEditInput.TextChangeListener() {
            @Override
            public void onTextChange(String value) {
                clearError(CardInputWidget.this);
            }
        });

        cvcInput.setAfterTextChangedListener(new PacypayEditInput.TextChangeListener() {
            @Override
            public void onTextChange(String value) {
                clearError(CardInputWidget.this);
            }
        });
    }

    public final void showError(String error) {
        errorText.setText(error);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Turns a blank number into null, so callers only need to check for null.
     */
    public String getCardNumber() {
        String result = null;
        String number = cardNumberInput.getCardNumber();
        if (!StringUtil.isBlank(number)) {
            result = number;
        }
        return result;
    }

    /**
     * Checks run in order: number, then expiry, then CVC. Only the first failure is marked and
     * shown, and the method returns null. Expiry must give at least two values. The CVC is trimmed
     * and needs at least three characters, so "12" fails.
     */
    public CardData getData() {
        String number = cardNumberInput.getCardNumber();
        if (StringUtil.isBlank(number)) {
            cardNumberInput.setShouldShowError(true);
            showError(getContext().getString(StringIds.invalid_cardnumber));
            return null;
        }
        int[] expMonthYear = expiryInput.getValidDateFields();
        if (expMonthYear == null || expMonthYear.length < 2) {
            expiryInput.setShouldShowError(true);
            showError(getContext().getString(StringIds.invalid_date));
            return null;
        }
        String cvc = cvcInput.getText().toString().trim();
        if (StringUtil.isBlank(cvc) || cvc.length() < 3) {
            cvcInput.setShouldShowError(true);
            showError(getContext().getString(StringIds.invalid_cvv));
            return null;
        }

        // The two expiry values are passed with index 1 before index 0.
        return new CardData(number, cvc, expMonthYear[1], expMonthYear[0]);
    }

    public String getErrorMessage() {
        // A card number error comes first, then an expiry error; only when neither exists is the
        // CVC message returned, which may be null.
        PacypayEditInput fallbackInput = expiryInput.getErrorMessage() != null ? expiryInput : cvcInput;
        if (cardNumberInput.getErrorMessage() != null) {
            return cardNumberInput.getErrorMessage();
        }
        return fallbackInput.getErrorMessage();
    }

    public void setData(CardData data) {
        // A null CardData leaves the inputs unchanged. The CVC is never filled in.
        if (data == null) {
            return;
        }

        cardNumberInput.setText(data.getCardNumber());
        // The expiry text is the month followed by the last two digits of the year. For example,
        // month 12 and year 2027 give "1227". The year must have at least two digits, or
        // substring(2) throws.
        expiryInput.setText(data.getExpiryMonth() + ("" + data.getExpiryYear()).substring(2));
    }

    public void setCardInputListener(CardInputListener listener) {
        this.cardInputListener = listener;
    }
}
