/*
 * An SdkEvent of type "app/track" that records a TrackType, a creation time in milliseconds and at
 * most one piece of info, either a String or a JSONObject. getData builds the payload, gated by
 * the "app/track" config from ConfigRegistry and a FieldFilter for each key, and toJson wraps that
 * payload together with the type.
 */
package unnamed;

import com.forter.mobile.fortersdk.models.TrackType;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEvent implements SdkEvent {
    public JSONObject infoJson;
    public String infoString;
    public long timestamp;
    public TrackType trackType;

    /**
     * The public constructors stamp the current time and delegate. The private ones set the other
     * info field to null, so at most one of infoString and infoJson is non-null.
     */
    public TrackEvent(TrackType trackType) {
        this(System.currentTimeMillis(), trackType);
    }

    public TrackEvent(TrackType trackType, String info) {
        this(System.currentTimeMillis(), trackType, info);
    }

    public TrackEvent(TrackType trackType, JSONObject info) {
        this(System.currentTimeMillis(), trackType, info);
    }

    private TrackEvent(long timestamp, TrackType trackType) {
        this.infoString = null;
        this.infoJson = null;
        this.timestamp = timestamp;
        this.trackType = trackType;
    }

    private TrackEvent(long timestamp, TrackType trackType, String info) {
        this.timestamp = timestamp;
        this.trackType = trackType;
        this.infoString = info;
        this.infoJson = null;
    }

    private TrackEvent(long timestamp, TrackType trackType, JSONObject info) {
        this.timestamp = timestamp;
        this.trackType = trackType;
        this.infoJson = info;
        this.infoString = null;
    }

    @Override // unnamed.SdkEvent
    public final JSONObject getData() {
        JSONObject jsonObject = new JSONObject();
        EventConfig config;
        // A missing config still yields data; only a config reporting isDisabled gives an empty
        // object. Any Throwable from the lookup, the filter or put is swallowed, and the keys
        // added before the failure are returned.
        try {
            config = ConfigRegistry.get("app/track");
            FieldFilter filter = new FieldFilter(config);
            if (config == null || !config.isDisabled()) {
                if (filter.isAllowed("trackInfo")) {
                    // trackInfo is written only when exactly one of the two info fields is set;
                    // when neither is set, the key is left out.
                    if (this.infoJson != null && this.infoString == null) {
                        jsonObject.put("trackInfo", this.infoJson);
                    } else if (this.infoJson == null && this.infoString != null) {
                        jsonObject.put("trackInfo", this.infoString);
                    }
                }
                if (filter.isAllowed("trackType")) {
                    jsonObject.put("trackType", this.trackType);
                }
                // unique_ids is added only for ACCOUNT_ID_ADDED events, and only when the filter
                // allows that key.
                if (filter.isAllowed("unique_ids") && this.trackType == TrackType.ACCOUNT_ID_ADDED) {
                    jsonObject.put("unique_ids", UniqueIds.collect());
                }
            }
        } catch (Throwable e) {
        }
        return jsonObject;
    }

    @Override // unnamed.SdkEvent
    public final String getType() {
        return "app/track";
    }

    @Override // unnamed.SdkEvent
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override // unnamed.SdkEvent
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is logged and the partly built object is still returned;
        // getData cannot throw here because it catches everything itself.
        try {
            jsonObject.put("type", "app/track");
            jsonObject.put("data", getData());
        } catch (JSONException unused) {
            ErrorLogger.logError();
        }
        return jsonObject;
    }
}
