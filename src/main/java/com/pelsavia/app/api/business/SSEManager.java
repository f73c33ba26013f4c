/*
 * Singleton that sends one chat message as a streaming POST and reads the reply as server-sent
 * events, line by line. Each completed event is passed to the listener as "event#@#data". initSSE
 * cancels any earlier call through close() before starting, and the fields hold only the latest
 * request. A STAGE event can carry a delay that paces later TEXT events by sleeping on the reading
 * thread.
 */
package com.pelsavia.app.api.business;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelsavia.app.api.AskShopAPI;
import com.pelsavia.app.api.ClientInfoManager;
import com.pelsavia.app.api.FirebasePerformanceInterceptor;
import com.pelsavia.app.api.input.SSEChatInput;
import com.pelsavia.app.api.output.SSEChatOutput;
import com.pelsavia.app.api.output.SSEMessageInfo;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.CollectionUtils;
import com.pelsavia.app.base.util.LogUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class SSEManager {

    private Gson gson;
    private OkHttpClient client;
    private String chatUrl = "ask-shop/sse/chat";
    /**
     * Milliseconds to sleep before each TEXT event when no STAGE event has given a delay above
     * zero.
     */
    public static final int DEFAULT_DELAY = 15;//默认拆包延迟时间
    private SSEMessageListener listener;

    private Request request;
    private Call call; // 管理连接

    public static final String EVENT_STAGE = "STAGE";
    public static final String EVENT_TEXT = "TEXT";
    public static final String EVENT_CLOSE = "CLOSE";
    public static final String EVENT_ITEM_CARD_LIST = "ITEM_CARD_LIST";
    public static final String EVENT_ITEM_COMPARE_LIST = "COMPARE_ITEM_CARD_LIST";
    /**
     * Placed between event name and data in each string given to onMessageReceived.
     */
    public final static String REGEX = "#@#";

    private String currentContent;//用户发的消息内容
    private String currentMediaUrl;
    private long sessionId;//会话Id
    private int sourceFrom;
    private boolean isVoiceText;//语音转文本

    private static final String MEDIA_TYPE_TEXT = "TEXT";
    private static final String MEDIA_TYPE_IMAGE = "IMAGE";
    private static final String MEDIA_TYPE_COMPARE_ITEM = "COMPARE_ITEM";
    private static final Pattern DATA_PATTERN = Pattern.compile("^data:(.*)$");
    private static final Pattern EVENT_PATTERN = Pattern.compile("^event:(.*)$");
    private static final Pattern ID_PATTERN = Pattern.compile("^id:(.*)$");
    private static final Pattern RETRY_PATTERN = Pattern.compile("^retry:(.*)$");



    /**
     * Holds the instance in a nested class, so it is created once, on the first getInstance call,
     * by JVM class initialization.
     */
    public static class Holder {
        private static final SSEManager instance = new SSEManager();

        private Holder() {
        }
    }

    private SSEManager() {
        // Runs once, since the constructor is private and used only by Holder, so the relative
        // path is prefixed with the environment base URL once.
        chatUrl = AskShopAPI.getCurrentEnvironment() + chatUrl;//设置请求的url
        int timeout = 30;
        // A read timeout of 0 disables it, so the stream can stay open indefinitely between
        // events; connect and write still time out after 30 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        builder.addInterceptor(new FirebasePerformanceInterceptor());
        client = builder.build();

        //Json格式化
        gson = new Gson();
    }

    public static SSEManager getInstance() {
        return Holder.instance;
    }


    public interface SSEMessageListener {
        void onMessageReceived(String message);
        void onError(String error);
    }

    /**
     * Returns null when the text is not JSON or lacks "stateCode", because getString throws on a
     * missing key.
     */
    private String parseJsonToCode(String json) {
        try {
            return new JSONObject(json).getString("stateCode");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String parseJsonToMessage(String json) {
        try {
            return new JSONObject(json).getString("statusMessage");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Cancelling makes onFailure and the read loop stop silently, since both check isCanceled
     * before reporting.
     */
    public void close(){
        if (call != null) {
            call.cancel();
        }
    }


    /**
     * sse 请求
     * @param info  SSEMessage连接的信息
     * @param listener SSEMessageListener sse返回结果的持有对象
     */
    @SuppressLint("MissingPermission")
    public void initSSE(SSEMessageInfo info, SSEMessageListener listener) {
        // Fields are set before close(), so a call still running reads the new listener wherever
        // it uses this.listener.
        this.listener = listener;
        this.currentContent = info.getInputContent();
        this.currentMediaUrl = info.getMediaUrl();
        this.sessionId = info.getSessionId();
        this.sourceFrom = info.getSourceFrom();
        this.isVoiceText = info.isVoiceText();
        close();
        // The user is dereferenced without a null check.
        User user = App.getInstance().getUser_2();
        String userToken = user.getUserToken();
        ClientInfoVO clientInfoVO = user.getClientInfo();
        if (clientInfoVO == null || StringUtils.isEmpty(clientInfoVO.getDeviceCode())){
            clientInfoVO = ClientInfoManager.getClientInfo();
        }
        clientInfoVO.setUserToken(userToken);
        //Json的解析类对象 参数格式化类
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        SSEChatInput sseChatInput = new SSEChatInput();
        sseChatInput.setContent(info.getInputContent());
        // An image URL takes precedence: with both a URL and compare ids set, the type is IMAGE
        // and the ids are not sent.
        String mediaType = MEDIA_TYPE_TEXT;
        if (!TextUtils.isEmpty(info.getMediaUrl())) {
            sseChatInput.setMediaUrl(info.getMediaUrl());
            mediaType = MEDIA_TYPE_IMAGE;
        } else if (CollectionUtils.isNotEmpty(info.getCompareItemIds())) {
            mediaType = MEDIA_TYPE_COMPARE_ITEM;
            sseChatInput.setCompareItemIds(info.getCompareItemIds());
        }

        sseChatInput.setMediaType(mediaType);

        // A session id of zero or below is left out of the request.
        if (this.sessionId > 0) {
            sseChatInput.setSessionId(sessionId);
        }

        sseChatInput.setSceneCode(sourceFrom);
        sseChatInput.setSpeechDetect(isVoiceText?1:0);
        // Client info travels as a JSON string inside the body, not as a header as in
        // HeaderInterceptor.
        sseChatInput.setClientInfoVO(new Gson().toJson(clientInfoVO));
        // Json的工具类对象 转换json格式的数据
        RequestBody body = RequestBody.create(jsonType, new Gson().toJson(sseChatInput));
        // A one-element array lets the anonymous callback change the delay, since captured locals
        // must be effectively final; each initSSE starts it at 0.
        final int[] messageDelay = {0};//需要的请求延时时间
        request = new Request.Builder()
                .url(chatUrl)
                .header("Content-Type", "application/json")
                .post(body)
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A call cancelled through close() ends without telling the listener.
                if (call.isCanceled()) {
                    return;
                }
                // Uses the listener passed to this call, captured by the callback, not the field.
                if (listener != null) {
                    listener.onError("error: " + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An HTTP failure reports the status code through the field listener, then closes
                // the response.
                if (!response.isSuccessful()) {
                    if (SSEManager.this.listener != null) {
                        SSEManager.this.listener.onError("SSE error: " + response.code());
                    }
                    response.close();
                    return;
                }
                LogUtils.d("onResponse :");
                // onResponse成功回调 response 是服务器返回的对象
                response.body();
                BufferedSource source = response.body().source();
                if (source == null) {
                    response.close();
                    return;
                }
                String event = "";
                String data = "";
                try {
                    // OkHttp runs this callback on a background thread, so listener calls and the
                    // sleep below happen off the main thread; the loop ends when the stream is
                    // exhausted or the call is cancelled.
                    while (!source.exhausted() && !call.isCanceled()) {
                        String line = source.readUtf8Line();
                        // A blank line ends one event; blank lines with nothing collected, such as
                        // two in a row, are skipped.
                        if (line.isEmpty()) {//以空行为结束标识
                            if (TextUtils.isEmpty(event) && TextUtils.isEmpty(data)) {
                                continue;
                            }
                            // The STAGE delay applies to every later TEXT event in this stream,
                            // and the STAGE event itself is still forwarded below.
                            if (TextUtils.equals(event, EVENT_STAGE)) {
                                SSEChatOutput sseChatOutput = gson.fromJson(data, SSEChatOutput.class);
                                if (sseChatOutput != null) {
                                    messageDelay[0] = sseChatOutput.getDelay();
                                }
                            }
                            if (!TextUtils.equals(event, EVENT_TEXT)) {
                                listener.onMessageReceived(event + REGEX + data);
                            } else {
                                //针对文本消息返回进行特殊处理，设置拆包延迟时间
                                try {
                                    // With a STAGE delay of 40 the thread sleeps 40 ms before each
                                    // TEXT event; with 0 or none it sleeps 15 ms.
                                    int interval = messageDelay[0] > 0 ? messageDelay[0] : DEFAULT_DELAY;
                                    Thread.sleep(interval);
                                } catch (InterruptedException interruptedException) {
                                    interruptedException.printStackTrace();
                                }
                                listener.onMessageReceived(event + REGEX + data);
                            }
                            // Clearing both fields starts the next event empty; an event not
                            // followed by a blank line before the stream ends is never delivered.
                            event = "";
                            data = "";
                            continue;
                        }
                        Matcher matcher = DATA_PATTERN.matcher(line);
                        Matcher eventMatcher = EVENT_PATTERN.matcher(line);
                        Matcher idMatcher = ID_PATTERN.matcher(line);
                        Matcher retryMatcher = RETRY_PATTERN.matcher(line);
                        if (matcher.matches()) {
                            // trim drops the space after the colon and any trailing whitespace, so
                            // "data: hi" gives "hi"; a later data line replaces the earlier value.
                            data = matcher.group(1).trim();
                        } else if (eventMatcher.matches()) {
                            event = eventMatcher.group(1).trim();
                        }
                    }
                }catch (IOException e){
                    // A read error caused by cancellation is ignored; others go to the listener.
                    if (!call.isCanceled()) {
                        listener.onError(e.getMessage());
                    }
                } finally {
                    // Releases the connection whether the loop ended normally, by cancellation or
                    // by an error.
                    response.close();
                }
            }
        });
    }


}
