/*
 * One named material value; both strings are read-only.
 */
package com.pelsavia.app.api.output;

public class MaterialDetailOutput extends BaseOutput {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
