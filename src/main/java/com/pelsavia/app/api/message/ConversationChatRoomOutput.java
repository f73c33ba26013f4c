/*
 * Wraps a list of IM20001ReceivedOutput messages in a BaseOutput; the setter stores the list
 * reference as given, and it is null until set.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

import java.util.List;

public class ConversationChatRoomOutput extends BaseOutput {
    private List<IM20001ReceivedOutput> messages;

    public List<IM20001ReceivedOutput> getMessages() {
        return messages;
    }

    public void setMessages(List<IM20001ReceivedOutput> messages) {
        this.messages = messages;
    }
}
