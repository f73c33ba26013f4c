/*
 * Builds a bottom-sheet billing form with one FormItemView per labelled, visible BillingField and
 * writes the entered values back on save. Each row is tagged with its field key so validateFields
 * can find it, copy its value into the same BillingField and validate it. Save and close reach the
 * outer AddressInput through addressListener, and do nothing while it is null.
 */
package com.selvito.checkout.frames.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.BillingField;
import unnamed.Provinces;
import unnamed.R;
import unnamed.RegionCodes;
import unnamed.StringUtil;

public final class AddressInput2 extends LinearLayoutCompat {
    /**
     * Replaced wholesale by setBillingFields; after a successful save the same list object becomes
     * both the billing and displayed fields of AddressInput.
     */
    public List<BillingField> fields = new ArrayList<>();
    public PacypayButton saveButton;
    public LinearLayoutCompat billingContent;
    public AddressListener addressListener;
    public final FieldLabels fieldLabels = new FieldLabels();

    public AddressInput2(@NonNull Context context) {
        super(context, null);
        // Inflating must come first because initViews looks up the inflated children by id.
        LayoutInflater.from(context).inflate(R.layout.pacypay_billing_widget, this, true);
        initViews();
    }

    public final void initViews() {
        saveButton = (PacypayButton)findViewById(R.id.btn_save);
        saveButton.setText(R.string.btn_save);
        saveButton.setButtonClickListener(new PacypayButton.ClickListener() {
            @Override
            public void onButtonClick() {
                if (addressListener != null) {
                    // Fields reach the outer input only when every row passes validation;
                    // otherwise the sheet stays open with the row errors showing.
                    if (validateFields()) {
                        AddressInput addressInput = ((AddressInput.AddressListenerImpl) addressListener).addressInput;
                        addressInput.billingFields = fields;
                        addressInput.displayedFields = fields;
                        addressInput.refreshBillingText();
                        addressInput.errorText.setVisibility(GONE);
                        addressInput.billingInput.setShouldShowError(false);
                        addressInput.bottomSheet.dismiss();
                    }
                }
            }
        });
        ImageView closeButton = (ImageView)findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressListener != null) {
                    ((AddressInput.AddressListenerImpl) addressListener).addressInput.bottomSheet.dismiss();
                }
            }
        });
        billingContent = (LinearLayoutCompat)findViewById(R.id.ll_billing_content);
    }

    public final boolean validateFields() {
        boolean valid = true;
        for (int i = 0; i < fields.size(); i++) {
            String prop = fields.get(i).getKey();
            // The tag matches the field key set in setBillingFields; fields without a row, such as
            // hidden or unlabelled ones, are skipped and keep their stored value.
            FormItemView itemView = (FormItemView)billingContent.findViewWithTag(prop);
            if (itemView != null) {
                // The value is written into the BillingField before validation, so even a failed
                // save leaves the typed values in fields.
                fields.get(i).setValue(itemView.getValue());
                // every item is validated so that all errors are shown
                valid = itemView.validate() && valid;
            }
        }

        return valid;
    }

    public void setBillingFields(List<BillingField> fields) {
        this.fields = fields;
        // Clearing first makes repeated calls rebuild the form rather than append duplicate rows.
        billingContent.removeAllViews();
        for (int i = 0; i < this.fields.size(); i++) {
            BillingField field = this.fields.get(i);
            String prop = field.getKey();
            String value = field.getValue();
            // The trimmed copy is only what the row displays; the BillingField keeps its untrimmed
            // value until validateFields writes the row's value back.
            if (value != null) {
                value = value.trim();
            }

            // fieldLabels doubles as the set of keys that get a row.
            if (fieldLabels.get(prop) != null && !field.isHidden()) {
                final int labelRes = fieldLabels.get(prop);

                FormItemView formItemView = new FormItemView(getContext());
                formItemView.setRequired(field.isRequired());
                if ("country".equals(prop)) {
                    formItemView.setType(FormItemView.ItemType.SELECT);
                    // country code -> display name in the default locale
                    Map<String, String> countryOptions = new LinkedHashMap<>();
                    // The LinkedHashMap keeps the order of RegionCodes.countryCodes; each key is a
                    // code, labelled with its country name in the default locale.
                    for (int j = 0; j < 240; j++) {
                        String code = RegionCodes.countryCodes[j];
                        countryOptions.put(code, new Locale("", code).getDisplayCountry());
                    }
                    formItemView.setSelectionOptions(countryOptions);
                    formItemView.setChangeListener(new AddressChangeListener(this));
                } else if ("province".equals(prop)) {
                    // only the first country field decides whether provinces are selectable
                    String country = null;
                    for (int j = 0; j < this.fields.size(); j++) {
                        final BillingField f = this.fields.get(j);
                        if ("country".equals(f.getKey())) {
                            // The stored value is read, not the country row's current selection;
                            // for example, a stored DE leaves country null, so province stays free
                            // text.
                            if ("US".equals(f.getValue()) || "CA".equals(f.getValue()) || "CN".equals(f.getValue())) {
                                country = f.getValue();
                            }
                            break;
                        }
                    }

                    // For US, CA or CN the province row becomes required whatever the field's own
                    // flag says, and a stored value that is not an option key is dropped so the
                    // placeholder shows.
                    if (country != null) {
                        formItemView.setRequired(true);
                        formItemView.setType(FormItemView.ItemType.SELECT);
                        Map<String, String> mapOptions = Provinces.of(getContext(), country);
                        formItemView.setSelectionOptions(mapOptions);
                        if (!mapOptions.containsKey(value)) {
                            value = null;
                        }
                        if (!StringUtil.isEmpty(value)) {
                            value = value.toUpperCase();
                        }
                    }
                }

                formItemView.setTag(prop);
                String title = getContext().getResources().getString(labelRes);
                if (title == null) {
                    title = prop;
                }
                formItemView.setTitle(title);
                formItemView.setValue(value);
                billingContent.addView(formItemView);
            }
        }
    }

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    /**
     * Declares no methods; the buttons cast any listener to AddressInput.AddressListenerImpl, so
     * another implementation throws ClassCastException.
     */
    public interface AddressListener {
    }
}
