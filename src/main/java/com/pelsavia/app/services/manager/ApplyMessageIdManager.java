package com.pelsavia.app.services.manager;

import com.pelsavia.app.services.utils.SocketMessageUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Asks the server for a message id. Each request waits five seconds for a reply before onTimeout
 * fires.
 */
public class ApplyMessageIdManager {

    public final Map<String, ApplyMessageId> pendingMessageIds = new ConcurrentHashMap<>();
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(4);

    public static class ApplyMessageId {
        /**
         * Holds the caller's original message, not the request built from it.
         */
        public String im20022SendMessage;
        public MessageCallback callback;
        public ScheduledFuture<?> timeoutFuture;
        public long messageId;

        public ApplyMessageId(String im20022SendMessage, MessageCallback callback, ScheduledFuture<?> timeoutFuture) {
            this.im20022SendMessage = im20022SendMessage;
            this.callback = callback;
            this.timeoutFuture = timeoutFuture;
        }
    }

    public interface MessageCallback {
        void onSuccess(String messageId, long originalMessageId);

        void onTimeout(String messageId);

        void onFailure(String messageId);
    }

    public void applyMessageId(String messageId, long originalMessageId, String originalMessage, MessageCallback callback) {
        String im20022Msg = SocketMessageUtils.build20022SendMessage(messageId, originalMessageId);

        // The timeout is scheduled first so the pending entry can carry its future.
        ScheduledFuture<?> future = scheduler.schedule(() -> {
            handleTimeout(messageId);
        }, 5, TimeUnit.SECONDS);

        ApplyMessageId pending = new ApplyMessageId(originalMessage, callback, future);

        // Stored before sending so that a quick reply finds it. A repeated messageId replaces the
        // older entry; the older timer still fires but leaves the newer entry alone.
        pendingMessageIds.put(messageId, pending);

        // 发送请求
        IMWebSocketManager.getInstance().sendMessage(im20022Msg);
    }

    public void handleMessageId(String messageId, long myInternalMessageId) {
        ApplyMessageId pending = pendingMessageIds.remove(messageId);
        if (pending == null) return;

        pending.callback.onSuccess(messageId, myInternalMessageId);

        // cancel(false) does not stop a timeout that is already running; the entry is removed
        // first, so only one of onSuccess and onTimeout fires.
        pending.timeoutFuture.cancel(false);
    }

    private void handleTimeout(String messageId) {
        ApplyMessageId pending = pendingMessageIds.get(messageId);
        if (pending == null || pending.timeoutFuture.getDelay(TimeUnit.NANOSECONDS) > 0) return;
        if (!pendingMessageIds.remove(messageId, pending)) return;

        pending.callback.onTimeout(messageId);
    }
}
