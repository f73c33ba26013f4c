/*
 * Wraps a list of SingleConversationOutput entries in a BaseOutput; the list is stored as given
 * and stays null until setConversations is called.
 */
package com.pelsavia.app.api.message;

import com.pelsavia.app.api.output.BaseOutput;

import java.util.List;

public class ConversationChatOutput extends BaseOutput {

    private List<SingleConversationOutput> conversations;

    public List<SingleConversationOutput> getConversations() {
        return conversations;
    }

    public void setConversations(List<SingleConversationOutput> conversations) {
        this.conversations = conversations;
    }
}
