/*
 * A single message count that reads 0 until filled.
 */
package com.pelsavia.app.api.output;

public class MessageCountOutput extends BaseOutput {

    private int count;

    public int getCount() {
        return count;
    }
}
