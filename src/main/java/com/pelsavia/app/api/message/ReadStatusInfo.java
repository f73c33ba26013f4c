/*
 * Pairs a message id, given at construction, with a read status.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

public class ReadStatusInfo extends BaseOutput {
    private long messageId;
    /**
     * A primitive int with no initializer, so readStatus is 0 until setReadStatus is called.
     */
    private int readStatus;

    public ReadStatusInfo(long messageId) {
        this.messageId = messageId;
    }

    public long getMessageId() {
        return this.messageId;
    }

    public int getReadStatus() {
        return this.readStatus;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
