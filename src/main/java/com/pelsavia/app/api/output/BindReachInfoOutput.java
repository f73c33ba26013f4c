/*
 * A single success flag that reads false unless filled, since a primitive boolean starts false.
 */
package com.pelsavia.app.api.output;

public class BindReachInfoOutput extends BaseOutput {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
