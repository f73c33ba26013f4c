package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One billing address field the payment provider asks for: its key (country, province, city,
 * postalCode ...), the value, and whether it is required, shown as a select list, or hidden
 * (kept for validation only).
 */
public class BillingField {

    private final String key;
    private String value;
    private boolean required;
    private boolean hidden;
    private boolean selectable;

    public BillingField(String key, String value, boolean required) {
        this.key = key;
        this.value = value;
        this.required = required;
    }

    public static BillingField fromJson(JSONObject json) {
        BillingField field = new BillingField(json.optString("key"), json.optString("value", null),
                json.optBoolean("required"));
        field.hidden = json.optBoolean("hidden");
        field.selectable = json.optBoolean("selectable");
        return field;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("key", key).put("value", value).put("required", required);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
