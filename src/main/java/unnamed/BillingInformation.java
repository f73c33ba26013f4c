package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The billing address sent with a payment or a saved card: each field's key and value.
 */
public class BillingInformation {

    private List<BillingField> fields = new ArrayList<>();

    public void setFields(List<BillingField> fields) {
        this.fields = fields;
    }

    public List<BillingField> getFields() {
        return fields;
    }

    /**
     * Keys mapped to values; fields without a value are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (BillingField field : fields) {
                if (!StringUtil.isEmpty(field.getValue())) {
                    json.put(field.getKey(), field.getValue());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
