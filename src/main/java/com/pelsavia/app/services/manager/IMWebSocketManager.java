/*
 * Keeps one OkHttp WebSocket to the IM server per process and turns its callbacks into app events.
 * connect() builds the URL from the user token and hands off to internalConnect(), whose listener
 * updates the shared state flags, notifies registered IMWebSocketListener objects and passes
 * parsed messages to the chat list and chat room event managers. A failure or a close without code
 * 1000 goes through scheduleReconnect(), which retries on a main-thread handler with growing
 * delays up to five times. A successful open starts a ping every 20 seconds. The volatile flags
 * and atomic counters are touched from OkHttp threads, the main thread and the ping thread.
 */
package com.pelsavia.app.services.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelsavia.app.api.API;
import com.pelsavia.app.api.message.IMReceivedOutput;
import com.pelsavia.app.api.message.IMSendPingOutput;
import com.pelsavia.app.api.message.MessageCurrentUserOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.services.utils.SocketMessageUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * WebSocket 管理类
 * 单例模式，提供全局WebSocket连接管理
 */
public class IMWebSocketManager {
    // 断连码
    public static final int IM_MANUAL_DISCONNECT = 1000;
    public static final String TEST_URL = "wss://im-test.example/im";
    /**
     * Seconds, passed with TimeUnit.SECONDS to the ping schedule, so the first ping goes out 20 s
     * after open and each later one 20 s after the previous run finishes.
     */
    private static final long PING_INTERVAL = 20;
    private static final long BASE_RECONNECT_DELAY = 1000; // 基础重连延迟(ms)
    private static final long MAX_RECONNECT_DELAY = 30000;
    /**
     * Attempts beyond this count end retrying with onReconnectFailed(). MAX_RECONNECT_DELAY is
     * never reached within five attempts, because the fifth delay is 17000 ms.
     */
    private static final int MAX_RECONNECT_ATTEMPTS = 5;
    // 连接状态枚举
    public enum ConnectionState {
        DISCONNECTED,  // 未连接
        CONNECTING,    // 连接中
        CONNECTED      // 已连接
    }
    public boolean isNeedKeepConnectInBackground;
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot. A listener may register or
     * unregister from any thread, even inside a callback, without disturbing a loop already
     * running.
     */
    private final List<IMWebSocketListener> webSocketListenerList = new CopyOnWriteArrayList<>();
    // OkHttpClient 实例，用于建立WebSocket连接
    private OkHttpClient client;
    // WebSocket 实例
    private WebSocket mWebSocket;
    // Gson 实例 - json 解析
    private Gson gson;

    /**
     * Replaced whenever a message with code 20024 arrives, before listeners hear about that
     * message. It is null until the first such message.
     */
    public MessageCurrentUserOutput messageCurrentUser;

    // --- 重连 + 状态管理 ---
    private volatile boolean shouldReconnect = true;
    /**
     * Set while a handshake is in flight so internalConnect() refuses to open a second socket. It
     * is cleared by onOpen, onFailure and onClosed of the current socket and by disconnect().
     */
    private volatile boolean isConnecting = false;
    private volatile ConnectionState connectionState = ConnectionState.DISCONNECTED;
    /**
     * Counts consecutive retry attempts. It is reset to 0 by connect(), reconnect() and a
     * successful onOpen.
     */
    private final AtomicInteger reconnectAttempts = new AtomicInteger(0);
    /**
     * Main-looper handler that runs delayed reconnects. disconnect() removes all its pending
     * callbacks, so a queued retry cannot reopen the socket.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // 当前连接地址
    private String currentUrl;

    // 消息队列和处理
    private Queue<String> messageQueue = new LinkedList<>();

    // 心跳和重连相关变量
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Source of the ping nonce: 1 for the first ping after a connect, then 2, 3 and so on.
     * stopPing() resets it.
     */
    private final AtomicInteger pingCount = new AtomicInteger(0);


    // 处理标志位，避免重复处理
    private boolean processing;
    /**
     * processNextMessage() uses this handler to post queued messages to the main thread. The
     * processing flag keeps that method from re-entering itself while it drains the queue.
     */
    private Handler processingHandler;


    // 静态内部类持有单例
    public static class IMHolder {
        /**
         * Class initialization runs once, on first access of IMHolder, so concurrent first calls
         * to getInstance() get the same instance without locking.
         */
        private static final IMWebSocketManager instance = new IMWebSocketManager();
    }

    public static IMWebSocketManager getInstance() {
        return IMHolder.instance;
    }

    private IMWebSocketManager() {
        // 初始化 OkHttpClient，配置连接超时时间和读写超时时间
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        gson = new Gson();

        processingHandler = new Handler(Looper.getMainLooper());

    }

    // ==================== 核心方法 ====================

    /**
     * 建立WebSocket连接
     */
    public void connect() {
        // Re-enables retries that an earlier disconnect() turned off and restarts the attempt
        // count. It then stores the URL that internalConnect(), every retry and reconnect() reuse.
        shouldReconnect = true;
        reconnectAttempts.set(0);
        String userToken = App.getInstance().getUser_2().getUserToken();
        // The token and user type are sent as query parameters. The URL is built only here, so
        // retries keep the token from the last connect().
        currentUrl = API.getCurrentIMUrl() + "?vogToken=" + userToken + "&imUserType=CUSTOMER";
        internalConnect();
    }

    /**
     * 断开WebSocket连接
     */
    public void disconnect() {
        // shouldReconnect is cleared first so that a failure arriving during the close schedules
        // nothing. Clearing isConnecting lets a later connect() pass the guard in
        // internalConnect().
        shouldReconnect = false;
        isConnecting = false;
        LogUtils.d("app 断开连接");
        connectionState = ConnectionState.DISCONNECTED;
        handler.removeCallbacksAndMessages(null);
        stopPing();
        if (mWebSocket != null) {
            // shouldReconnect is already false and the close code is IM_MANUAL_DISCONNECT, so the
            // following onClosed() schedules no retry.
            mWebSocket.close(IM_MANUAL_DISCONNECT, "manual close");
        }
    }

    /**
     * 强制断开连接（用于应用退出）
     */
    public void forceDisconnect() {
        disconnect();
        if (client != null) {
            // Runs after the normal disconnect. Once the client's dispatcher executor is shut
            // down, it accepts no new asynchronous work.
            client.dispatcher().executorService().shutdown();
        }
    }

    /**
     * 发送消息
     */
    public boolean sendMessage(String text) {
        // Sends only in the CONNECTED state and otherwise returns false without queueing. send()
        // itself returns false when OkHttp cannot enqueue the text, for example once the socket is
        // closing, and a thrown exception also becomes false.
        if (mWebSocket != null && connectionState == ConnectionState.CONNECTED) {
            try {
                return mWebSocket.send(text);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    // ==================== 状态查询方法 ====================

    /**
     * 获取重连尝试次数
     *
     * @return 重连尝试次数
     */
    public int getReconnectAttempts() {
        return reconnectAttempts.get();
    }

    /**
     * 获取WebSocket实例
     *
     * @return WebSocket实例，未连接返回null
     */
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    /**
     * 检查是否已连接
     *
     * @return 是否已连接
     */
    public boolean isConnected() {
        return connectionState == ConnectionState.CONNECTED;
    }

    // ==================== 监听器管理 ====================

    /**
     * 重新连接
     */
    public void reconnect() {
        if (connectionState == ConnectionState.CONNECTED) {
            // disconnect() turns shouldReconnect off and closes the old socket. internalConnect()
            // below then replaces mWebSocket, so the old socket's later onClosed fails isCurrent()
            // and cannot start its own retry.
            disconnect();// 先断开现有连接
        }
        if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
            for (IMWebSocketListener listener : webSocketListenerList) {
                // Listeners see attempt 0 for a manual reconnect, while scheduleReconnect()
                // reports 1 to 5.
                listener.onReconnecting(0, MAX_RECONNECT_ATTEMPTS);
            }
        }
        reconnectAttempts.set(0);
        shouldReconnect = true;

        // Uses currentUrl as set by an earlier connect().
        internalConnect();
    }

    /**
     * 注册WebSocket监听器
     *
     * @param listener WebSocket监听器
     */
    public void registerListener(IMWebSocketListener listener) {
        // A listener that is already present is not added again, so it receives each event once.
        if (!webSocketListenerList.contains(listener)) {
            webSocketListenerList.add(listener);
        }
    }

    /**
     * 设置是否自动重连（默认开启）
     *
     */
    public void setAutoReconnect(boolean enable) {
        // Only flips the flag. A retry that is already posted checks it before connecting, and
        // onFailure and onClosed check it before scheduling, but an open socket stays open.
        this.shouldReconnect = enable;
    }

    public void stopPing() {
        if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
            pingCount.set(0);
            // shutdown() lets a ping that is already running finish and cancels future runs.
            // startPing() builds a new executor because a shut-down one cannot be reused.
            scheduledExecutor.shutdown();
        }
    }

    /**
     * 取消注册WebSocket监听器
     *
     * @param listener WebSocket监听器
     */
    public void unregisterListener(IMWebSocketListener listener) {
        webSocketListenerList.remove(listener);
    }

    // ==================== 私有核心方法 ====================

    /**
     * 内部连接实现
     */
    private synchronized void internalConnect() {
        // Synchronized with isCurrent(), so this check and the mWebSocket assignment happen as one
        // step. A call while a handshake is pending or the socket is open does nothing.
        if (isConnecting || connectionState == ConnectionState.CONNECTED) {
            return;
        }

        isConnecting = true;
        connectionState = ConnectionState.CONNECTING;

        // 构建请求，添加必要的WebSocket升级头
        Request request = new Request.Builder()
                .url(currentUrl)
                .header("Connection", "Upgrade")
                .header("Upgrade", "websocket")
                .build();

        // newWebSocket() returns at once and connects in the background. The callbacks below run
        // on OkHttp's threads, not on the main thread.
        mWebSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Reports connected before starting the ping, so listeners can send right away.
                // startPing() stops any previous executor first.
                isConnecting = false;
                connectionState = ConnectionState.CONNECTED;
                reconnectAttempts.set(0); // 连接成功，重置重连计数器
                LogUtils.d("listener WebSocket 连接已建立");

                if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
                    for (IMWebSocketListener listener : webSocketListenerList) {
                        listener.onConnected();
                    }
                }

                startPing();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                LogUtils.d("收到消息 = " + text);
                // A message that parses to null is dropped without reaching listeners, the chat
                // list or chat rooms.
                IMReceivedOutput imBaseOutput = SocketMessageUtils.parseMessage(text);
                if (imBaseOutput != null) {
                    if (imBaseOutput.getMessageCode() == 20024) {
                        messageCurrentUser = gson.fromJson(imBaseOutput.getContent(), MessageCurrentUserOutput.class);
                    }
                    if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
                        for (IMWebSocketListener listener : webSocketListenerList) {
                            listener.onMessageReceived(text);
                        }
                    }
                    // Every parsed message goes to the chat list manager and to the chat room
                    // dispatcher under its conversation id, even when that id is 0 or less.
                    ChatListEventManager.getInstance().notifyNewMessage(imBaseOutput);
                    ChatRoomEventManager.getInstance().dispatchMessage(imBaseOutput.getConversationId(), imBaseOutput);

                    if (imBaseOutput.getConversationId() > 0) {
                        LogUtils.d("收到消息  imBaseOutput.getConversationId() = " + imBaseOutput.getConversationId());
                    }
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Ignores a failure from a socket that internalConnect() has already replaced, so
                // it cannot reset the new socket's state or start a second retry chain.
                if (!isCurrent(webSocket)) return;
                isConnecting = false;
                connectionState = ConnectionState.DISCONNECTED;
                LogUtils.d("WebSocket 连接失败 ：" + t.getMessage());

                if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
                    for (IMWebSocketListener listener : webSocketListenerList) {
                        listener.onError(t.getMessage());
                    }
                }

                if (shouldReconnect) {
                    scheduleReconnect();
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Only the current socket changes the state, but the reply below is sent for any
                // socket.
                if (isCurrent(webSocket)) {
                    connectionState = ConnectionState.DISCONNECTED;
                }
                LogUtils.d("WebSocket 正在关闭： " + reason);
                // Answers the peer's close frame with code 1000 to complete the close handshake,
                // after which OkHttp delivers onClosed().
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (!isCurrent(webSocket)) return;
                isConnecting = false;
                connectionState = ConnectionState.DISCONNECTED;
                LogUtils.d("WebSocket 已关闭 ：" + code + reason);
                // Code 1000 means no retry, whichever side started the close. For example, a
                // server close with 1001 while shouldReconnect is true tells listeners
                // willReconnect=true and schedules a retry.
                boolean reconnect = shouldReconnect && code != IM_MANUAL_DISCONNECT;

                if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
                    for (IMWebSocketListener listener : webSocketListenerList) {
                        listener.onDisconnected(code, reason, reconnect);
                    }
                }
                if (reconnect) {
                    scheduleReconnect();
                }
            }
        });
    }

    /**
     * Compares identity against the latest socket under the same lock as internalConnect(), so
     * callbacks from an older socket can tell they are stale.
     */
    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == mWebSocket;
    }

    /**
     * 处理下一条消息的方法
     */
    private void processNextMessage() {
        // 避免重复处理
        if (processing) {
            return;
        }
        // Drains the whole queue on the calling thread and posts each message as its own
        // main-thread task. The Handler runs the posts in arrival order. The flag turns a nested
        // call during the drain into a no-op and is cleared in finally, even if posting throws.
        processing = true;

        try {
            while (!messageQueue.isEmpty()) {
                String message = messageQueue.poll();

                // 投递到主线程处理消息
                processingHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Here listeners get the raw text before parsing, and chat rooms are
                        // notified only for a positive conversation id, unlike onMessage().
                        if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
                            for (IMWebSocketListener listener : webSocketListenerList) {
                                listener.onMessageReceived(message);
                            }
                        }
                        IMReceivedOutput imBaseOutput = SocketMessageUtils.parseMessage(message);
                        if (imBaseOutput != null) {
                            if (imBaseOutput.getMessageCode() == 20024) {
                                messageCurrentUser = gson.fromJson(imBaseOutput.getContent(), MessageCurrentUserOutput.class);
                            }
                            ChatListEventManager.getInstance().notifyNewMessage(imBaseOutput);

                            if (imBaseOutput.getConversationId() > 0) {
                                LogUtils.d("收到消息  imBaseOutput.getConversationId() = " + imBaseOutput.getConversationId());
                                ChatRoomEventManager.getInstance().dispatchMessage(imBaseOutput.getConversationId(), imBaseOutput);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            processing = false;
        }
    }

    /**
     * 指数退避计算（线程安全）
     */
    private long calculateReconnectDelay(int attempt) {
        // Example: attempt 1 gives 1000 + 1×1000 = 2000 ms, then 3000, 5000, 9000 and 17000 ms for
        // attempt 5. The 30000 ms cap would first apply at attempt 6, which scheduleReconnect()
        // never computes.
        long delay = BASE_RECONNECT_DELAY + (long) Math.pow(2, attempt - 1) * 1000;
        return Math.min(delay, MAX_RECONNECT_DELAY);
    }

    /**
     * 重连逻辑
     */
    private void scheduleReconnect() {
        if (!shouldReconnect) return;

        // The first retry is attempt 1. The sixth in a row, with no successful open in between,
        // reports onReconnectFailed() and schedules nothing.
        int currentAttempt = reconnectAttempts.incrementAndGet();
        if (currentAttempt > MAX_RECONNECT_ATTEMPTS) {
            if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
                for (IMWebSocketListener listener : webSocketListenerList) {
                    listener.onReconnectFailed();
                }
            }
            return;
        }

        long delay = calculateReconnectDelay(currentAttempt);
        if (CollectionUtils.isNotEmpty(webSocketListenerList)) {
            for (IMWebSocketListener listener : webSocketListenerList) {
                listener.onReconnecting(currentAttempt, MAX_RECONNECT_ATTEMPTS);
            }
        }

        // The task rechecks both conditions because a disconnect or a successful connection may
        // happen during the delay.
        handler.postDelayed(() -> {
            if (shouldReconnect && connectionState != ConnectionState.CONNECTED) {
                internalConnect();
            }
        }, delay);
    }

    /**
     * 启动ping机制
     */
    private void startPing() {
        // Stopping first keeps one ping executor at a time, even if onOpen runs again.
        stopPing();
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(() -> {
            try {
                // While the socket is not connected, a ping is skipped rather than queued, and the
                // executor keeps running until stopPing().
                if (mWebSocket != null && isConnected()) {
                    int nonce = pingCount.incrementAndGet();
                    IMSendPingOutput pingRequest = new IMSendPingOutput(nonce);
                    String pingMessage = SocketMessageUtils.buildPingMessage(pingRequest);
                    mWebSocket.send(pingMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in a ping run ends pinging for this connection. Pinging restarts
                // only with the next onOpen.
                stopPing();
            }
        }, PING_INTERVAL, PING_INTERVAL, TimeUnit.SECONDS);
    }

    /**
     * WebSocket监听器接口
     */
    public interface IMWebSocketListener {
        /**
         * These run on the thread that raised the event, mostly an OkHttp thread. The exception is
         * onMessageReceived when processNextMessage() posts it to the main thread.
         */
        void onConnected();

        void onDisconnected(int code, String reason, boolean willReconnect);

        void onMessageReceived(String message);

        void onError(String error);

        void onReconnecting(int attempt, int maxAttempts);

        void onReconnectFailed();
    }


}
