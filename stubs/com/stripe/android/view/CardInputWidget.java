/*
 * Stand-in for Stripe Android (com.stripe.android), CardInputWidget: one row to enter a card
 * (number, expiry MM/YY, CVC, and optionally the postal code). getPaymentMethodCreateParams()
 * gives the card only when it is complete and valid (number passes the Luhn check, expiry not
 * past, CVC of 3 or 4 digits).
 */
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

public class CardInputWidget extends LinearLayout {

    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;
    private final EditText postalCodeField;
    private boolean postalCodeEnabled = true;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        numberField = addField(2f, InputType.TYPE_CLASS_NUMBER, "stripe_card_number_hint");
        expiryField = addField(1f, InputType.TYPE_CLASS_DATETIME, "stripe_expiry_hint");
        cvcField = addField(1f, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, "stripe_cvc_hint");
        postalCodeField = addField(1f, InputType.TYPE_CLASS_TEXT, "stripe_postal_code_hint");
    }

    private EditText addField(float weight, int inputType, String hintName) {
        EditText field = new EditText(getContext());
        field.setSingleLine(true);
        field.setInputType(inputType);
        int hint = getResources().getIdentifier(hintName, "string", getContext().getPackageName());
        if (hint != 0) {
            field.setHint(hint);
        }
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public void setCardHint(String cardHint) {
        numberField.setHint(cardHint);
    }

    /**
     * Whether the postal code is asked for (and required).
     */
    public void setPostalCodeEnabled(boolean enabled) {
        postalCodeEnabled = enabled;
        postalCodeField.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * The entered card, or null while it is incomplete or invalid.
     */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = numberField.getText().toString().replaceAll("[\\s-]", "");
        // Any 12 to 19 digits that pass the Luhn check are accepted, whatever the card brand;
        // Stripe's widget also checks the length that the detected brand expects.
        if (number.length() < 12 || number.length() > 19 || !number.matches("\\d+") || !passesLuhn(number)) {
            return null;
        }
        String[] expiry = expiryField.getText().toString().trim().split("/");
        // A four-digit year is accepted here too, while Stripe's expiry field takes MM/YY only.
        if (expiry.length != 2 || !expiry[0].trim().matches("\\d{1,2}") || !expiry[1].trim().matches("\\d{2}|\\d{4}")) {
            return null;
        }
        int month = Integer.parseInt(expiry[0].trim());
        int year = Integer.parseInt(expiry[1].trim());
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            return null;
        }
        String cvc = cvcField.getText().toString().trim();
        // Three or four digits are accepted for any card, while Stripe's widget wants four for
        // American Express and three for other brands.
        if (!cvc.matches("\\d{3,4}")) {
            return null;
        }
        String postalCode = postalCodeField.getText().toString().trim();
        if (postalCodeEnabled && postalCode.isEmpty()) {
            return null;
        }
        return PaymentMethodCreateParams.createCard(number, month, year, cvc, postalCodeEnabled ? postalCode : null);
    }

    private static boolean passesLuhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
