/*
 * Tracks outgoing IM messages until the server acknowledges them or five seconds pass. sendMessage
 * schedules a timeout, stores the entry under its key in a concurrent map, and sends the text
 * through the IMWebSocketManager singleton. Later, handleAck or handleTimeout removes the entry,
 * and the conditional remove(key, value) lets only one of them fire the callback for that entry.
 * Each instance owns its own four-thread scheduler.
 */
package com.pelsavia.app.services.manager;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class  PendingMessageManager {
    private final Map<String, PendingMessage> pendingMessagesMap;

    public PendingMessageManager() {
        pendingMessagesMap = new ConcurrentHashMap<>();
    }

    /**
     * 发送消息
     *
     * @param messageId  消息ID
     * @param message    消息
     * @param messageKey 消息唯一标识
     * @param callback   回调
     */
    public void sendMessage(long messageId, String message, String messageKey, MessageCallback callback) {
        // The timeout is scheduled before the entry exists because the entry stores its future; if
        // the task ran and found no entry, it would simply return.
        ScheduledFuture<?> timeoutFuture = scheduler.schedule(() -> handleTimeout(messageKey), 5000, TimeUnit.MILLISECONDS);
        PendingMessage pendingMessage = new PendingMessage(messageId, message, callback, timeoutFuture);
        // A duplicate messageKey replaces the earlier entry; the earlier timeout then leaves the
        // newer one alone.
        pendingMessagesMap.put(messageKey, pendingMessage);
        IMWebSocketManager.getInstance().sendMessage(message);
    }

    /**
     * 处理消息ACK
     *
     * @param successOrFail 成功或失败（SUCCESS or FAIL）
     */
    public void handleAck(long messageId, String successOrFail) {
        // Every entry with this messageId is completed, not only the first, and ConcurrentHashMap
        // allows removing entries during this iteration.
        for (Map.Entry<String, PendingMessage> entry : pendingMessagesMap.entrySet()) {
            String key = entry.getKey();
            PendingMessage pendingMessage = entry.getValue();
            if (pendingMessage != null && pendingMessage.messageId == messageId
                    && pendingMessagesMap.remove(key, pendingMessage)) {
                // Any value other than exactly "SUCCESS", including null, is reported as a
                // failure.
                if (TextUtils.equals(successOrFail, "SUCCESS")) {
                    pendingMessage.callback.onSuccess(key);
                } else {
                    pendingMessage.callback.onFailure(key);
                }
                // Cancelling without interrupt is enough, because a timeout that is already
                // running finds the entry gone and returns.
                pendingMessage.timeoutFuture.cancel(false);
            }
        }
    }


    /**
     * 处理消息超时
     */
    private void handleTimeout(String messageKey) {
        PendingMessage pendingMessage = pendingMessagesMap.get(messageKey);
        // The delay is read from the stored entry's own future, which has reached zero only when
        // that entry's timeout is the one that fired.
        if (pendingMessage == null || pendingMessage.timeoutFuture.getDelay(TimeUnit.NANOSECONDS) > 0) {
            return;
        }
        if (!pendingMessagesMap.remove(messageKey, pendingMessage)) {
            return;
        }
        pendingMessage.callback.onTimeout(messageKey);
    }

    public static class PendingMessage {
        public long messageId;
        /**
         * Holds the raw message text passed to sendMessage.
         */
        public String im20001ReceivedOutput;
        public MessageCallback callback;
        public ScheduledFuture<?> timeoutFuture;

        public PendingMessage(long messageId, String im20001ReceivedOutput, MessageCallback callback, ScheduledFuture<?> timeoutFuture) {
            this.messageId = messageId;
            this.im20001ReceivedOutput = im20001ReceivedOutput;
            this.callback = callback;
            this.timeoutFuture = timeoutFuture;
        }
    }

    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(4);


    public interface MessageCallback {
        void onSuccess(String messageKey);

        void onFailure(String messageKey);

        void onTimeout(String messageKey);
    }
}
