/*
 * An SdkEvent that can also expose its content as a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventHolder extends SdkEvent {
    public JSONObject getJson();
}
