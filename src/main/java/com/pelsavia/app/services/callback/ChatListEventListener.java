package com.pelsavia.app.services.callback;

/**
 * Told by ChatListEventManager when the room list must be reloaded.
 */
public interface ChatListEventListener {
    void onUpdateRoomListData();
}
