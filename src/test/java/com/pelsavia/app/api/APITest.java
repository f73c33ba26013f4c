/*
 * Drives API.getUnreadCount against a local MockWebServer, whose address each test writes into the
 * environment setting before the call. Replies come back on the main looper, so awaitAnswer keeps
 * running that looper until the Recorder hears back or ten seconds pass. The tests check the path
 * and clientInfo header the server receives, a reply parsed into data, and the three failure
 * paths. Those paths are an HTTP error, a reply whose rtn_code refuses, and a server that no
 * longer listens; each must reach onError with an HError.
 */
package com.pelsavia.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.pelsavia.app.api.output.UnreadMessageOutput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.BaseConstants;
import com.pelsavia.app.base.util.SPUtils;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.JsonResponse;
import com.pelsavia.app.network.callback.ResponseListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A screen's server call as the app makes it: API picks the server from the environment setting,
 * HeaderInterceptor adds the client info, CallBackListener hands the parsed reply or an HError to
 * the listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class APITest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own server and
     * port.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start();
        // The server has to be started first, because url() needs the port it is bound to.
        pointAppAt(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The environment setting, as the app stores it. */
    private static void pointAppAt(String baseUrl) {
        SPUtils.getInstance().put(BaseConstants.CURRENT_ENVIRONMENT, baseUrl, true);
    }

    /** Records what reaches the listener. */
    private static class Recorder extends ResponseListener<JsonResponse<UnreadMessageOutput>> {
        /**
         * success is set by onSuccess, error by the one-argument onError, and errorData by the
         * two-argument onError.
         */
        JsonResponse<UnreadMessageOutput> success;
        HError error;
        JsonResponse<UnreadMessageOutput> errorData;

        @Override
        public void onSuccess(JsonResponse<UnreadMessageOutput> result) {
            success = result;
        }

        @Override
        public void onError(HError e) {
            error = e;
        }

        @Override
        public void onError(HError e, JsonResponse<UnreadMessageOutput> data) {
            errorData = data;
        }

        /**
         * errorData is not checked here, so waiting ends only once onSuccess or the one-argument
         * onError has fired.
         */
        boolean answered() {
            return success != null || error != null;
        }
    }

    /** Runs the main looper, where replies are delivered, until the listener hears back. */
    private static void awaitAnswer(Recorder recorder) throws InterruptedException {
        // If nothing arrives, the loop gives up after ten seconds instead of hanging, and the
        // caller's assertions then fail on null fields.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!recorder.answered() && System.currentTimeMillis() < deadline) {
            // idle() runs the messages queued on the main looper, and the short sleep gives the
            // network thread time to post the reply.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Recorder unreadCount() throws InterruptedException {
        Recorder recorder = new Recorder();
        API.getUnreadCount(app, recorder);
        awaitAnswer(recorder);
        return recorder;
    }

    @Test
    public void callReachesTheServerWithClientInfoAndItsReplyArrivesParsed() throws Exception {
        // The token is set before the call, so the clientInfo header built for it carries
        // "token-7".
        App.getInstance().getUser_2().setUserToken("token-7");
        // rtn_code "0000" is the code this test expects to reach onSuccess rather than onError.
        server.enqueue(new MockResponse().setBody("{\"rtn_code\":\"0000\",\"rtn_msg\":\"\",\"data\":{\"unreadCount\":3}}"));

        Recorder recorder = unreadCount();

        // takeRequest waits up to five seconds and returns null if no request came in.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        assertEquals("/cms/message-box/allMsg/unread", request.getPath());
        String clientInfo = request.getHeader("clientInfo");
        assertNotNull("no clientInfo header", clientInfo);
        // The header's value is JSON text, so it is parsed and its userToken field read.
        assertEquals("token-7", JsonParser.parseString(clientInfo).getAsJsonObject().get("userToken").getAsString());

        assertNull(recorder.error);
        assertNotNull("no answer reached the listener", recorder.success);
        assertEquals(3, recorder.success.getData().getUnreadCount());
    }

    @Test
    public void clientInfoKeepsTheSavedChannelAndAdSetApart() {
        SPUtils.getInstance().put("afChannelKey", "search");
        SPUtils.getInstance().put("afAdsetKey", "spring set");
        com.pelsavia.app.base.vo.ClientInfoVO clientInfo = ClientInfoManager.getClientInfo();
        assertEquals("search", clientInfo.getAfChannel());
        // The space in "spring set" comes back as "+", while "search" has nothing to encode and is
        // unchanged.
        assertEquals("spring+set", clientInfo.getAfAdset());
    }

    @Test
    public void serverErrorsReachOnErrorWithAnHError() throws Exception {
        // An HTTP failure.
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder httpFailure = unreadCount();
        assertNull(httpFailure.success);
        assertNotNull("HTTP 500 did not reach onError", httpFailure.error);
        assertEquals(HError.REQUEST_STATE_ERROR, httpFailure.error.getErrorCode());
        // A null cause marks a failure that came as an HTTP reply; the unreachable-server test
        // expects a cause instead.
        assertNull("a reply, not a failed connection", httpFailure.error.getCause());

        // A reply the server refuses: its own code and message become the HError, with the body.
        server.enqueue(new MockResponse().setBody("{\"rtn_code\":\"7000012\",\"rtn_msg\":\"Out of stock\"}"));
        // Each call takes the next queued reply in order, so this second enqueue pairs with this
        // second call.
        Recorder refused = unreadCount();
        assertNull(refused.success);
        assertNotNull("a refusing reply did not reach onError", refused.error);
        assertEquals("7000012", refused.error.getErrorCode());
        assertEquals("Out of stock", refused.error.getErrorMsg());
        // The refused reply's body also reaches the two-argument onError, carrying the server's
        // own code.
        assertEquals("7000012", refused.errorData.getCode());
    }

    @Test
    public void unreachableServerReachesOnErrorWithAnHError() throws Exception {
        // The setting still names the server's port, where nothing listens any more.
        server.shutdown();

        // The stored setting still names the closed port, so the connection itself fails and the
        // HError keeps the exception as its cause.
        Recorder recorder = unreadCount();

        assertNull(recorder.success);
        assertNotNull("the failed connection did not reach onError", recorder.error);
        assertNotNull(recorder.error.getCause());
    }
}
