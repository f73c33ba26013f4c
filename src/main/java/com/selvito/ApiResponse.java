/*
 * Pairs a status code with a raw JSON body, parsing the body once at construction so the getters
 * read fields from it.
 */
package com.selvito;

import java.io.Serializable;

import org.json.JSONObject;

public final class ApiResponse implements Serializable {
    public int statusCode;
    public String rawJson;
    public JSONObject json;

    public ApiResponse(int statusCode, String rawJson) {
        this.statusCode = statusCode;
        this.rawJson = rawJson;
        // A null or unparsable body leaves json null, and both getters then return null.
        if (rawJson != null) {
            try {
                json = new JSONObject(this.rawJson);
            } catch (Exception e) {
            }
        }
    }

    public final String getRespCode() {
        if (json == null) {
            return null;
        }

        // optString gives an empty string when the key is absent.
        return json.optString("respCode");
    }

    public final String getRespMsg() {
        if (json == null) {
            return null;
        }

        return json.optString("respMsg");
    }
}
