/*
 * Direct card payment form made of card input, first and last name, and a billing address section.
 * loadBillingFields asks the server which billing fields apply to the current card number and
 * country. It merges in a country value, normalizes the province for US, CA and CN, and then hands
 * the list to AddressInput. It runs when the host calls it, when the card number field loses focus
 * with a number entered, and when the address form reports a country change. Pressing pay
 * validates card, names and billing in that order, then passes a PaymentRequest to the
 * PaymentSheetActivity handler. Progress is reported through the replaceable progressListener.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.selvito.checkout.api.PacypayConfig;
import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.activity.PaymentSheetActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BillingField;
import unnamed.BillingFieldsRequest;
import unnamed.BillingFieldsResponse;
import unnamed.BillingInformation;
import unnamed.CardData;
import unnamed.CardInputListener;
import unnamed.DefaultProgressListener;
import unnamed.PaymentListener;
import unnamed.PaymentRequest;
import unnamed.ProgressListener;
import unnamed.Provinces;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.ViewIds;
import com.pelsavia.app.R;

/**
 * 卡片直接支付UI
 */
public class CardDirectWidget extends LinearLayoutCompat {

    public static final int NO_VALUE = 0;

    public CardInputWidget cardInput;
    public PacypayEditInput firstNameInput;
    public PacypayEditInput lastNameInput;
    public TextView nameErrorText;
    public PacypayButton payButton;
    public LinearLayoutCompat billingContainer;
    public AddressInput addressInput;

    /**
     * Defaults to DefaultProgressListener until the host replaces it through setProgressListener.
     */
    public ProgressListener progressListener = new DefaultProgressListener();

    public String transactionId;
    public PacypayConfig config;

    public CardDirectWidget(@NonNull Context context) {
        this(context, null);
    }

    public CardDirectWidget(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.pacypay_card_direct, this, true);
        bindViews();
    }

    public final void bindViews() {
        cardInput = findViewById(ViewIds.card_widget);
        firstNameInput = findViewById(ViewIds.et_first_name);
        lastNameInput = findViewById(ViewIds.et_last_name);
        nameErrorText = findViewById(ViewIds.tv_holdername_error);
        payButton = findViewById(ViewIds.btn_payment);
        payButton.setText(StringIds.payment_btn_text);
        billingContainer = findViewById(ViewIds.ll_billing);
        addressInput = findViewById(ViewIds.bl_input);
        // A country change reloads fields with replaceFields false, so only the open form is
        // updated and the saved billing data is kept.
        addressInput.setRefreshListener(country -> loadBillingFields(false, country));

        payButton.setButtonClickListener(new PacypayButton.ClickListener() {
            @Override
            public void onButtonClick() {
                // Checks stop at the first failure. cardInput.getData shows its own error and
                // returns null, so nothing more is needed here when it fails.
                if (paymentListener == null) {
                    return;
                }

                CardData cardInfo = cardInput.getData();

                if (cardInfo == null) {
                    return;
                }

                String firstName = firstNameInput.getText().toString().trim();
                String lastName = lastNameInput.getText().toString().trim();

                // Names are trimmed first, so a name made only of spaces counts as blank. Both
                // names share one error label.
                if (StringUtil.isBlank(firstName)) {
                    firstNameInput.setShouldShowError(true);
                    nameErrorText.setText(getContext().getResources().getString(StringIds.pacypay_field_required));
                    nameErrorText.setVisibility(View.VISIBLE);
                    return;
                }

                if (StringUtil.isBlank(lastName)) {
                    lastNameInput.setShouldShowError(true);
                    nameErrorText.setText(getContext().getResources().getString(StringIds.pacypay_field_required));
                    nameErrorText.setVisibility(View.VISIBLE);
                    return;
                }

                boolean validBilling = addressInput.validateFields();
                if (!validBilling) {
                    return;
                }

                BillingInformation billing = addressInput.getBillingInformation();

                cardInfo.setHolderName(firstName, lastName);

                PaymentRequest paymentRequest = new PaymentRequest(transactionId, cardInfo);
                if (billing != null) {
                    paymentRequest.setBillingInformation(billing);
                }

                // The listener must be a PaymentSheetActivity.PaymentHandler; any other
                // PaymentListener set here makes this cast throw.
                PaymentSheetActivity.PaymentHandler listener = (PaymentSheetActivity.PaymentHandler) paymentListener;
                listener.submitPayment(paymentRequest);
            }
        });

        firstNameInput.setAfterTextChangedListener(new PacypayEditInput.TextChangeListener() {
            @Override
            public void onTextChange(String value) {
                // Typing in either name field clears the shared name error, even if the error came
                // from the other field.
                nameErrorText.setText("");
                nameErrorText.setVisibility(View.GONE);
            }
        });

        lastNameInput.setAfterTextChangedListener(new PacypayEditInput.TextChangeListener() {
            @Override
            public void onTextChange(String value) {
                nameErrorText.setText("");
                nameErrorText.setVisibility(View.GONE);
            }
        });

        cardInput.setCardInputListener(new CardInputListener() {
            @Override
            public void onCardNumberFocusChange(boolean hasFocus) {
                // if the number is good and they left focus, try to load the address fields
                if (!hasFocus && !StringUtil.isEmpty(cardInput.getCardNumber())) {
                    loadBillingFields(true, null);
                }
            }

            @Override
            public void onCardInputChange() {

            }
        });
    }

    public PaymentListener paymentListener;

    /**
     * Callers must set transactionId and config first, since both are read here. On error, only
     * the progress indicator is hidden and the existing fields stay as they are.
     */
    public final void loadBillingFields(boolean replaceFields, String country) {
        BillingFieldsRequest request = new BillingFieldsRequest(transactionId);
        request.setCountry(country);
        request.setCardNumber(cardInput.getCardNumber());

        progressListener.showProgress();
        new ApiClient(config.getEnvironment()).fetchBillingFields(request, new ApiCallback<JSONObject>() {
            @Override
            public void onError(PacypayException e) {
                progressListener.hideProgress();
            }

            @Override
            public void onSuccess(JSONObject data) {
                BillingFieldsResponse response = new BillingFieldsResponse(data);
                List<BillingField> fields = response.getFields();
                String countryCode = country;
                boolean hasCountry = false;
                // With a requested country, the code fills the value of the first "country" field.
                // If the response has no fields at all, it adds a country field instead. If fields
                // exist but none is "country", hasCountry stays false and the injection below may
                // add one.
                if (country != null) {
                    if (fields.isEmpty()) {
                        fields.add(new BillingField("country", country, true));
                        hasCountry = true;
                    } else {
                        for (int i = 0; i < fields.size(); i++) {
                            if ("country".equals(fields.get(i).getKey())) {
                                hasCountry = true;
                                fields.get(i).setValue(country);
                                break;
                            }
                        }
                    }
                }

                // Visibility is decided before the hidden country field is injected. A response
                // with no fields and no requested country therefore keeps the container hidden,
                // even after the injection.
                billingContainer.setVisibility(fields.isEmpty() ? View.GONE : View.VISIBLE);

                try {
                    String responseCountry = response.getCountry();
                    // Example: with country null and a response country of "US", a hidden "US"
                    // field is inserted at index 0 and countryCode becomes "US". If the response
                    // country is empty, countryCode stays as requested, or null.
                    if (!hasCountry && !StringUtil.isEmpty(responseCountry)) {
                        // no country field was filled in, so inject one into the billing fields
                        BillingField bi = new BillingField("country", country == null ? responseCountry : country, true);
                        // set the hidden flag to true here... this field is here for validation but won't be shown to user
                        bi.setHidden(true);
                        fields.add(0, bi);
                        countryCode = country == null ? responseCountry : country;
                    }
                } catch (Exception ignored) {
                }

                // Only the first province field is touched: it is trimmed, made selectable, and
                // emptied if it is not a known province for that country. For example, " ON " with
                // CA becomes "ON" and is kept only if the CA list contains it.
                if ("US".equals(countryCode) || "CA".equals(countryCode) || "CN".equals(countryCode)) {
                    for (int i = 0; i < fields.size(); i++) {
                        BillingField bi = fields.get(i);
                        if ("province".equals(bi.getKey())) {
                            String value = bi.getValue();
                            if (value != null) {
                                value = value.trim();
                            }
                            fields.get(i).setValue(value);
                            fields.get(i).setSelectable(true);
                            // clear the province if it is not a known one
                            Map<String, String> provinces = Provinces.of(getContext(), countryCode);
                            if (!provinces.containsKey(value)) {
                                fields.get(i).setValue("");
                            }
                            break;
                        }
                    }
                }
                // Progress is hidden only after the fields are applied, so the loading view covers
                // the update.
                addressInput.applyFields(fields, replaceFields);
                progressListener.hideProgress();
            }
        });

    }

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }
}
