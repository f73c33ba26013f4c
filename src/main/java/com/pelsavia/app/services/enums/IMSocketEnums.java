/*
 * Ties an integer message type to the BaseOutput subclass that represents it; the one pair
 * declared is 20004 with MessageCurrentUserOutput.
 */
package com.pelsavia.app.services.enums;

import com.pelsavia.app.api.message.MessageCurrentUserOutput;
import com.pelsavia.app.api.output.BaseOutput;

public enum IMSocketEnums {

    MESSAGE_20004(20004, MessageCurrentUserOutput.class),
    ;

    private int messageType;

    /**
     * The bounded wildcard lets a constant hold only a BaseOutput subclass, and the compiler
     * checks this.
     */
    private Class<? extends BaseOutput> messageClass;

    IMSocketEnums(int messageType, Class<? extends BaseOutput> messageClass) {
        this.messageType = messageType;
        this.messageClass = messageClass;
    }

    public Class<? extends BaseOutput> getMessageClass() {
        return messageClass;
    }

    public int getMessageType() {
        return messageType;
    }

}
