/*
 * Holds a ping with a count given by the caller and a final timestamp taken from the clock when
 * the object is built.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class IMSendPingOutput extends BaseOutput {
    private int count;
    private final long timestamp = System.currentTimeMillis();

    public IMSendPingOutput(int count) {
        this.count = count;
    }
}
