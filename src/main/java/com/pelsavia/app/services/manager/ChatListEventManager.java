/*
 * Keeps a process-wide list of chat list listeners and, on each new message, tells every
 * registered listener to reload its room list; the message itself is not passed on. Registering a
 * listener that is already present adds nothing.
 */
package com.pelsavia.app.services.manager;

import com.pelsavia.app.api.message.IMReceivedOutput;
import com.pelsavia.app.services.callback.ChatListEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatListEventManager {

    public static ChatListEventManager getInstance() {
        return ChatListEventManager.ChatHolder.instance;
    }

    public static class ChatHolder {
        private static final ChatListEventManager instance = new ChatListEventManager();
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a listener may unregister during
     * notifyNewMessage without a ConcurrentModificationException.
     */
    private final List<ChatListEventListener> listeners = new CopyOnWriteArrayList<>();

    private ChatListEventManager() {
    }

    /**
     * 通知新消息，刷新房间列表
     */
    public void notifyNewMessage(IMReceivedOutput chatMessage) {
        for (ChatListEventListener listener : listeners) {
            listener.onUpdateRoomListData();
        }
    }

    /**
     * 注册监听
     */
    public void registerListener(ChatListEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 取消监听
     */
    public void unregisterListener(ChatListEventListener listener) {
        listeners.remove(listener);
    }
}
