package unnamed;

import android.view.View;

import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.ui.CardTokenWidget;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fills the token widget's billing form from the billing fields the provider asks for the typed
 * card; both outcomes hide the progress indicator.
 */
public final class TokenQueryCallback implements ApiCallback<JSONObject> {

    public final CardTokenWidget widget;
    public final String country;
    public final boolean replaceFields;

    public TokenQueryCallback(CardTokenWidget widget, String country, boolean replaceFields) {
        this.widget = widget;
        this.country = country;
        this.replaceFields = replaceFields;
    }

    @Override
    public void onError(PacypayException exception) {
        // On failure the current fields and layout visibility stay as they were.
        widget.progressListener.hideProgress();
    }

    @Override
    public void onSuccess(JSONObject value) {
        BillingFieldsResponse response = new BillingFieldsResponse(value);
        List<BillingField> fields = response.getFields();

        // A picked country fills the first country field, or becomes the only field of an empty
        // list.
        boolean hasCountry = false;
        if (country != null) {
            if (fields.isEmpty()) {
                fields.add(new BillingField("country", country, true));
                hasCountry = true;
            } else {
                for (int i = 0; i < fields.size(); i++) {
                    if ("country".equals(fields.get(i).getKey())) {
                        fields.get(i).setValue(country);
                        hasCountry = true;
                        break;
                    }
                }
            }
        }
        // Decided before a hidden country is added, so a list holding only that field stays
        // hidden.
        widget.billingLayout.setVisibility(fields.isEmpty() ? View.GONE : View.VISIBLE);

        String countryCode = country;
        String responseCountry = response.getCountry();
        if (!hasCountry && !StringUtil.isEmpty(responseCountry)) {
            // kept for validation but not shown
            BillingField field = new BillingField("country", country == null ? responseCountry : country, true);
            field.setHidden(true);
            fields.add(0, field);
            countryCode = country == null ? responseCountry : country;
        }

        if ("US".equals(countryCode) || "CA".equals(countryCode) || "CN".equals(countryCode)) {
            for (int i = 0; i < fields.size(); i++) {
                BillingField field = fields.get(i);
                if ("province".equals(field.getKey())) {
                    String province = field.getValue();
                    if (province != null) {
                        province = province.trim();
                    }
                    field.setValue(province);
                    field.setSelectable(true);
                    // a province that is not in the country's list is cleared
                    Map<String, String> provinces = Provinces.of(widget.getContext(), countryCode);
                    if (!provinces.containsKey(province)) {
                        field.setValue("");
                    }
                    break;
                }
            }
        }
        widget.billingInput.applyFields(fields, replaceFields);
        widget.progressListener.hideProgress();
    }
}
