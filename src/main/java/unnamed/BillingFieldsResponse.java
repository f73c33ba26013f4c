package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The billing fields the provider asks for ("fields") and the country it takes the card to be
 * from ("country").
 */
public class BillingFieldsResponse {

    private final List<BillingField> fields = new ArrayList<>();
    private final String country;

    public BillingFieldsResponse(JSONObject json) {
        JSONArray array = json == null ? null : json.optJSONArray("fields");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject field = array.optJSONObject(i);
                if (field != null) {
                    fields.add(BillingField.fromJson(field));
                }
            }
        }
        country = json == null ? null : json.optString("country", null);
    }

    /**
     * A list of its own that callers may change.
     */
    public List<BillingField> getFields() {
        return fields;
    }

    public String getCountry() {
        return country;
    }
}
