/*
 * Fills a CardTokenWidget's billing input from the JSON reply to an address-fields request.
 * onSuccess parses the reply into AddressField entries and makes sure a country field holds the
 * requested or reported country. For US, CA and CN it turns the first province field into a
 * dropdown checked against that country's provinces. Both callbacks hide the widget's progress
 * indicator.
 */
package unnamed;

import android.view.View;

import com.selvito.checkout.base.exception.PacypayException;
import com.selvito.checkout.frames.ui.CardTokenWidget;

import java.util.List;

import org.json.JSONObject;

public final class AddressFieldsCallback implements ApiCallback<JSONObject> {
  public final boolean keepExisting;
  public final CardTokenWidget widget;
  public final String country;

  public AddressFieldsCallback(CardTokenWidget widget, String country, boolean keepExisting) {
    this.widget = widget;
    this.country = country;
    this.keepExisting = keepExisting;
  }

  @Override
  public void onError(PacypayException exception) {
    widget.progressListener.hide();
  }

  @Override
  public void onSuccess(JSONObject value) {
    AddressFieldsResponse addressFields = new AddressFieldsResponse(value);
    List<AddressField> fields = addressFields.getFields();

    // Set when the requested country was applied to the field list
    boolean isCountryFields = false;
    // A non-null country overwrites the value of the first field named country; if the reply gave
    // no fields, a single country field is added instead.
    if (country != null) {
      if (!fields.isEmpty()) {
        for (int i = 0; i < fields.size(); i++) {
          if ("country".equals(fields.get(i).getName())) {
            fields.get(i).setValue(country);
            isCountryFields = true;
            break;
          }
        }
      } else {
        fields.add(new AddressField("country", country, true));
        isCountryFields = true;
      }
    }
    // Visibility is decided before the insertion below, so an empty list with a null country
    // leaves the layout gone.
    widget.billingLayout.setVisibility(fields.isEmpty() ? View.GONE : View.VISIBLE);
    String countryCode = country;
    try {
      String responseCountry = addressFields.getCountryCode();
      // Runs only when no country field was set above; a non-null requested country still wins,
      // e.g. requested FR with reply US gives an FR field and countryCode FR.
      if (!isCountryFields && !TextHelper.isEmpty(responseCountry)) {
        AddressField addressField = new AddressField("country", country == null ? responseCountry : country, true);
        addressField.setPrefilled(true);

        fields.add(0, addressField);
        countryCode = country == null ? responseCountry : country;
      }
    } catch (Exception e) {
      // Keep the requested country when the response has none
    }

    if ("US".equals(countryCode) || "CA".equals(countryCode) || "CN".equals(countryCode)) {
      for (int i = 0; i < fields.size(); i++) {
        AddressField addressField = fields.get(i);
        if ("province".equals(addressField.getName())) {
          String val = addressField.getValue();
          if (val != null) {
            val = val.trim();
          }
          fields.get(i).setValue(val);
          fields.get(i).setDropdown(true);
          // A value missing from the province map is cleared so the dropdown starts with no
          // selection.
          if (!ProvinceData.getProvinces(widget.getContext(), countryCode)
              .containsKey(val)) {
            fields.get(i).setValue("");
          }
          break;
        }
      }
    }
    widget.billingInput.setFields(fields, keepExisting);
    widget.progressListener.hide();
  }
}
