/*
 * A read-only field that shows a short summary of the billing address. Tapping it opens a bottom
 * sheet holding an AddressInput2 form. Two lists are kept: billingFields is the saved set that is
 * summarized, validated and sent, and displayedFields is whatever the form currently shows.
 * applyFields always updates the form and displayedFields, but updates billingFields and the
 * summary only when asked to. A RefreshListener lets the owner reload fields when the country
 * changes.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.BillingField;
import unnamed.BillingInformation;
import unnamed.Provinces;
import unnamed.ViewIds;
import com.pelsavia.app.R;

public class AddressInput extends LinearLayoutCompat {
    public List<BillingField> displayedFields = new ArrayList<>();
    public List<BillingField> billingFields = new ArrayList<>();
    public RefreshListener refreshListener;

    public PacypayEditInput billingInput;
    public TextView errorText;
    public AddressInput2 addressWidget;
    public BottomSheetDialog bottomSheet;

    public AddressInput(@NonNull Context context) {
        this(context, null);
    }

    public AddressInput(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.pacypay_billing_input, this, true);
        setupViews(context);
    }

    /**
     * The summary joins the non-empty values of the fields at indices 0 to 3 with newlines. The
     * country code is shown as its display name; for example, "CA" in an English locale shows as
     * "Canada". For US, CA and CN, a province not found in the known list is left out. Because
     * country is recorded before the hidden check, a hidden country field still controls the
     * province check. A skipped field still counts toward the four-index limit.
     */
    public final void refreshBillingText() {
        String country = null;
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < billingFields.size(); i++) {
            BillingField bi = billingFields.get(i);

            String key = bi.getKey();
            String value = bi.getValue();

            if ("country".equals(key)) {
                country = value;
                value = new Locale("", value).getDisplayCountry();
            } else if ("province".equals(key)) {
                if (!TextUtils.isEmpty(value) && ("US".equals(country) || "CA".equals(country) || "CN".equals(country))) {
                    Map<String, String> provinces = Provinces.of(getContext(), country);
                    if (!provinces.containsKey(value)) {
                        continue;
                    }
                }
            }

            if (bi.isHidden()) {
                // if it was one of the hidden values we want to skip it
                continue;
            }

            if (!TextUtils.isEmpty(value)) {
                lines.add(value);
            }

            // stop after the field at index 3
            if (i == 3) {
                break;
            }
        }
        billingInput.setText(String.join("\n", lines));
    }

    /**
     * Reads the country from displayedFields rather than billingFields, so it reflects what the
     * open form shows. It returns null when there is no country field.
     */
    private String getCountry() {
        for (int i = 0; i < displayedFields.size(); i++) {
            if ("country".equals(displayedFields.get(i).getKey())) {
                return displayedFields.get(i).getValue();
            }
        }
        return null;
    }

    public final void setupViews(Context context) {
        errorText = findViewById(ViewIds.tv_address_error);
        billingInput = findViewById(ViewIds.et_billing);

        // Each tap reloads the saved billingFields into the form before showing it, so edits left
        // unsaved in an earlier session are dropped.
        billingInput.setOnClickListener(v -> {
            applyFields(billingFields, true);
            bottomSheet.show();
        });
        bottomSheet = new BottomSheetDialog(context);
        bottomSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The sheet cannot be cancelled by back press or an outside touch, so it only closes
        // through the form's own listener.
        bottomSheet.setCancelable(false);
        bottomSheet.setCanceledOnTouchOutside(false);
        addressWidget = new AddressInput2(context);

        addressWidget.setAddressListener(new AddressListenerImpl(this));

        bottomSheet.setContentView(addressWidget);
    }

    public static String countryOf(AddressInput input) {
        return input.getCountry();
    }

    public interface RefreshListener {
        void onRefresh(String country);
    }

    /**
     * The form's link back to this input, through which it saves, closes and reports a country
     * change.
     */
    public static final class AddressListenerImpl implements AddressInput2.AddressListener {
        public final AddressInput addressInput;

        public AddressListenerImpl(AddressInput addressInput) {
            this.addressInput = addressInput;
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public List<BillingField> getBillingFields() {
        return billingFields;
    }

    /**
     * When replaceFields is false, only the form changes. This is how a country refresh can show
     * new fields without touching the saved data or summary. The list is stored by reference, not
     * copied.
     */
    public final void applyFields(List<BillingField> fields, boolean replaceFields) {
        if (replaceFields) {
            this.billingFields = fields;
            refreshBillingText();
        }

        this.displayedFields = fields;

        addressWidget.setBillingFields(fields);
    }

    /**
     * Clears any earlier error first. It then fails on the first field that is visible, required
     * and empty, and shows a single shared error. An empty field list always passes.
     */
    public final boolean validateFields() {
        errorText.setVisibility(View.GONE);
        billingInput.setShouldShowError(false);
        // give it a pass if we don't have anything to validate
        if (billingFields.isEmpty()) {
            return true;
        }
        for (int i = 0; i < billingFields.size(); i++) {
            BillingField bi = billingFields.get(i);
            // don't validate hidden fields
            if (bi.isHidden()) {
                continue;
            }
            // skip non required fields
            if (!bi.isRequired()) {
                continue;
            }
            String value = bi.getValue();
            if (TextUtils.isEmpty(value)) {
                errorText.setVisibility(View.VISIBLE);
                billingInput.setShouldShowError(true);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when there are no saved fields, so callers can leave billing out of the request
     * entirely.
     */
    public BillingInformation getBillingInformation() {
        if (billingFields.isEmpty()) {
            return null;
        }

        BillingInformation bi = new BillingInformation();
        bi.setFields(billingFields);
        return bi;
    }
}
