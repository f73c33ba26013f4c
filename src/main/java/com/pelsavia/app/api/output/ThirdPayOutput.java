/*
 * Holds one int type code, which is zero unless it is set.
 */
package com.pelsavia.app.api.output;

public class ThirdPayOutput extends BaseOutput {

    private int type;

    public int getType() {
        return type;
    }
}
