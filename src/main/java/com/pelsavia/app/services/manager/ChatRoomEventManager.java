/*
 * Routes incoming chat messages to the listeners subscribed to their room id. subscribeRoom
 * creates a per-room set on first use, and unsubscribeRoom removes the set once its last listener
 * leaves. dispatchMessage therefore finds listeners only for rooms with at least one subscriber.
 * Both subscription methods lock the instance, while dispatch reads the concurrent map and
 * copy-on-write set without locking.
 */
package com.pelsavia.app.services.manager;

import com.pelsavia.app.api.message.IMReceivedOutput;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.services.callback.ChatRoomEventListener;
import com.pelsavia.app.services.ui.activity.ZoomiesRoomActivity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 聊天室消息分发管理器
 */
public class ChatRoomEventManager {

    public static ChatRoomEventManager getInstance() {
        return ChatHolder.instance;
    }

    public static class ChatHolder {
        private static final ChatRoomEventManager instance = new ChatRoomEventManager();
    }

    // 内存缓存：房间 ID -> 监听器列表
    private  final Map<Long, Set<ChatRoomEventListener>> roomListeners = new ConcurrentHashMap<>();
    private final Set<Long> subscribedRooms = new HashSet<>();
    public Map<Long, ZoomiesRoomActivity> activityMap = new ConcurrentHashMap<>();

    private ChatRoomEventManager() {
    }

    /**
     * 分发消息
     */
    public void dispatchMessage(long roomId, IMReceivedOutput message) {
        // A room with no subscribers returns null here, and the message is dropped.
        Set<ChatRoomEventListener> listeners = roomListeners.get(roomId);
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (ChatRoomEventListener listener : listeners) {
                listener.onMessageReceived(message);
            }
        }
    }

    /**
     * 订阅房间
     */
    public synchronized void subscribeRoom(long roomId, ChatRoomEventListener listener) {
        // The check-then-put here and the empty-set removal run under the same lock, so a listener
        // cannot be added to a set that unsubscribeRoom has just removed from the map.
        if (!roomListeners.containsKey(roomId)) {
            roomListeners.put(roomId, new CopyOnWriteArraySet<>());
        }
        // Because this is a set, subscribing the same listener twice to one room delivers each
        // message to it once.
        roomListeners.get(roomId).add(listener);
    }

    /**
     * 取消订阅
     */
    public synchronized void unsubscribeRoom(long roomId, ChatRoomEventListener listener) {
        Set<ChatRoomEventListener> listeners = roomListeners.get(roomId);
        // Unsubscribing from an unknown room, or one with an empty set, does nothing.
        if (CollectionUtils.isNotEmpty(listeners)) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                // 最后一个监听器被移除，清理内存
                roomListeners.remove(roomId);
            }
        }
    }
}
