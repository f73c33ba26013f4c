package com.pelsavia.app.services.callback;

import com.pelsavia.app.api.message.IMReceivedOutput;

/**
 * Told by ChatRoomEventManager of each message of a subscribed room.
 */
public interface ChatRoomEventListener {
    void onMessageReceived(IMReceivedOutput messageData);
}
