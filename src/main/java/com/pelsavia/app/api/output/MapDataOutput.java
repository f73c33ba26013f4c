/*
 * A single key and value pair of strings, both read-only.
 */
package com.pelsavia.app.api.output;

public class MapDataOutput extends BaseOutput {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
