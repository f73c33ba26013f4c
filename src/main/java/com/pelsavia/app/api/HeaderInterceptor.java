/*
 * Adds a client-info header to each outgoing request, then reads the reply as JSON and acts on its
 * "rtn_code" before returning it. Code "50300021" triggers an auto-login call through the same
 * chain, holding a per-instance lock, and on success the original URL and body are resent. Several
 * other codes open the login screen, the home screen or the previous screen. Any code other than
 * "0000" or "0100", and any unsuccessful HTTP reply, is reported to analytics. Reading the body
 * consumes it, so each successful-reply branch except the successful retry returns a copy rebuilt
 * from the saved text.
 */
package com.pelsavia.app.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.pelsavia.app.api.event.ProfileEvent;
import com.pelsavia.app.api.input.AutoLoginInput;
import com.pelsavia.app.base.App;
import com.pelsavia.app.base.User;
import com.pelsavia.app.base.util.ActivityUtils;
import com.pelsavia.app.base.util.AnalyticsManagerUtils;
import com.pelsavia.app.base.util.CustomAnalyticsUtils;
import com.pelsavia.app.base.util.LocationUtils;
import com.pelsavia.app.base.util.StringUtils;
import com.pelsavia.app.base.vo.ClientInfoVO;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @Description: http拦截器
 */

public class HeaderInterceptor implements Interceptor {

    /**
     * Held only around auto-login plus retry, so threads that meet code "50300021" at the same
     * time refresh one at a time; each of them still runs its own auto-login in turn.
     */
    private ReentrantLock lock = new ReentrantLock();

    //加入请求头
    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder gives a copy of the request, so adding headers leaves chain.request() itself
        // untouched.
        Request.Builder originalRequestBuilder = chain.request().newBuilder();

        setDefaultHeader(originalRequestBuilder);

        Request request = originalRequestBuilder.build();

        // The body and URL are kept so anewRequest can resend the same call after a token refresh.
        RequestBody body = request.body();
        HttpUrl httpUrl = request.url();

        Response response = chain.proceed(request);
        if (response == null) {
            throw new IOException();
        }

        if (response.isSuccessful() && response.body() != null) {
            // string() reads and consumes the stream; the text is kept in json so getOldResponse
            // can give the caller a readable body again.
            String json = response.body().string();
            // Null when the text is not JSON or has no "rtn_code"; null matches no branch, falls
            // to the plain rebuild and is then reported, since it is not "0000".
            String oldCode = parseJsonToCode(json);
            if ("50300021".equals(oldCode)) {
                lock.lock();
                try {
                    boolean updateResult = autoLogin(chain);
                    if (updateResult) {
                        // The retry's response replaces the old one and is returned as is; its
                        // body is not read or checked here.
                        response = anewRequest(chain, httpUrl, body);
                    } else {
                        response = getOldResponse(response, json);
                    }
                } finally {
                    lock.unlock();
                }
            } else if ("50300020".equals(oldCode) ||
                    "201000002".equals(oldCode) ||
                    "201000003".equals(oldCode)) {
                // The body is rebuilt before the login screen opens, so the caller still receives
                // the reply.
                response = getOldResponse(response, json);
                login();
            } else if ("9000001".equals(oldCode)) {
                response = getOldResponse(response, json);
                goHomePage();
            } else if ("9000003".equals(oldCode)) {
                response = getOldResponse(response, json);
                goLastPage();
            } else {
                response = getOldResponse(response, json);
            }

            // Analytics failures are caught and printed so a reporting error never fails the
            // request itself.
            if (!"0000".equals(oldCode) && !"0100".equals(oldCode)) {
                String message = parseJsonToMessage(json);
                try {
                    reportError(httpUrl.toString(), oldCode, message);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        } else  {
            // Unsuccessful or body-less replies are reported with the HTTP status code as text,
            // and their body passes through unread.
            try {
                String message = response.message();
                reportError(httpUrl.toString(), response.code() + "", message);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * getString throws when "rtn_code" is missing, so both a missing key and unparsable text give
     * null.
     */
    private String parseJsonToCode(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            return jsonObject.getString("rtn_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * optString gives an empty string when "rtn_msg" is missing; null comes only from text that is
     * not JSON.
     */
    private String parseJsonToMessage(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            return jsonObject.optString("rtn_msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void reportError(String url,String code, String message) {
        CustomAnalyticsUtils.reportInterfaceErrorEvent(url,code, message);
    }

    /**
     * Uses the user's stored client info unless it is null or its device code is empty, then
     * writes the current token and, if known, the location country onto the chosen object before
     * it is serialized into the header.
     */
    @SuppressLint("MissingPermission")
    private void setDefaultHeader(Request.Builder originalRequestBuilder) {
        User user = App.getInstance().getUser_2();
        String userToken = user.getUserToken();
        ClientInfoVO clientInfoVO = user.getClientInfo();
        if (clientInfoVO == null || StringUtils.isEmpty(clientInfoVO.getDeviceCode())){
            clientInfoVO = ClientInfoManager.getClientInfo();
        }

       String lbsCountry = LocationUtils.getInstance().getLbsCountry();
       // The country is only written when a value exists, so any value already on the object is
       // kept otherwise.
       if (lbsCountry != null) clientInfoVO.setLbsCountry(lbsCountry);
        clientInfoVO.setUserToken(userToken);
        String headerJson = user.getClientInfoJson(clientInfoVO);

        // addHeader appends instead of replacing, so these two lines add two Content-Type entries
        // to the request.
        originalRequestBuilder.addHeader("Content-Type", "application/json; charset=UTF-8");
        originalRequestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        if (StringUtils.isNotEmpty(headerJson)) {
            originalRequestBuilder.addHeader("clientInfo", headerJson);
        }
    }

    /**
     * Builds the auto-login request from the Retrofit call's request, adds the same headers and
     * sends it via chain.proceed, so it passes through the interceptors after this one, not this
     * one. Returns true only for an HTTP success that updateToken accepts; an HTTP failure opens
     * login, and a null user returns false with no login.
     */
    private boolean autoLogin(Chain chain) throws IOException {
        User user = App.getInstance().getUser_2();
        boolean flag = false;
        if (user != null) {
            String accessToken = user.getAccessToken();

            AutoLoginInput autoLoginInput = new AutoLoginInput();
            autoLoginInput.setAccessToken(accessToken);
            Request.Builder requestBuild = API.apiService.autoLogin(autoLoginInput).request().newBuilder();
            setDefaultHeader(requestBuild);
            Response proceedResponse = chain.proceed(requestBuild.build());
            if (proceedResponse != null && proceedResponse.isSuccessful()) {
                String autoLoginJson = proceedResponse.body().string();
                flag = updateToken(autoLoginJson, user);
            } else {
                if (proceedResponse != null) {
                    proceedResponse.close();
                }
                login();
            }
        }
        return flag;
    }

    /**
     * Rebuilds the request from scratch so setDefaultHeader picks up the token just saved by
     * updateToken; other headers of the first request are not carried over, and the request is
     * resent as POST when it had a body and GET otherwise.
     */
    private Response anewRequest(Chain chain, HttpUrl httpUrl, RequestBody body) throws IOException {
        Request.Builder requestBuild = new Request.Builder();
        requestBuild.url(httpUrl);
        setDefaultHeader(requestBuild);

        if (body != null) {
            requestBuild.post(body);
        } else {
            requestBuild.get();
        }
        return chain.proceed(requestBuild.build());
    }

    /**
     * Wraps the saved text in a new body with the original content type, since the original stream
     * was already read.
     */
    private Response getOldResponse(Response response, String json) {
        MediaType contentType = response.body().contentType();
        return response.newBuilder().body(ResponseBody.create(contentType, json)).build();
    }

    /**
     * @return boolean
     * @Description:更新TOKEN
     */
    private boolean updateToken(String autoLoginJson, User user) {
        // On "0000" the user's token, access token, login flag and id are updated before analytics
        // defaults refresh and the event is posted, so subscribers see the new values; another
        // code clears user data and opens login, and malformed JSON or a missing field opens login
        // without clearing.
        boolean flag = false;
        try {
            JSONObject jsonObject = new JSONObject(autoLoginJson);

            String code = jsonObject.getString("rtn_code");

            if ("0000".equals(code)) {
                JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                String userToken = dataJSONObject.getString("userToken");
                String accessToken = dataJSONObject.getString("accessToken");
                Long userId = dataJSONObject.getLong("userId");

                user.setUserToken(userToken);
                user.setAccessToken(accessToken);
                user.isLogin(true);
                user.setUserId(userId);

                AnalyticsManagerUtils.getInstance().setDefaultParam();
                EventBus.getDefault().post(new ProfileEvent(ProfileEvent.CHANGE_USER_INFO_SUCCESS));

                flag = true;
            } else {
                user.cleanUserData();
                login();
            }
        } catch (JSONException e) {
            login();
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Marks the user logged out, then starts the login screen through the implicit action
     * "<package name>.action.login" with extra skipPath 2 and FLAG_ACTIVITY_NEW_TASK.
     */
    private void login() {
        User user = App.getInstance().getUser_2();
        if (user != null){
            user.isLogin(false);
        }
        String packageName = App.getContext().getPackageName();
        Intent loginIntent = new Intent(packageName + ".action.login");
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.putExtra("skipPath", 2);
        ActivityUtils.startActivity(loginIntent);
    }

    /**
     * Finishes the top activity when at least one is open, then opens the "/app/MainActivity"
     * route through ARouter.
     */
    private void goHomePage() {
        List<Activity> activityList = ActivityUtils.getActivityList();
        if (activityList != null && activityList.size() >= 1) {
            Activity topActivity = ActivityUtils.getTopActivity();
            topActivity.finish();
        }
        ARouter.getInstance().build("/app/MainActivity").navigation();
    }

    /**
     * With two or more activities open, finishing the top one reveals the one below, e.g. [Main,
     * Detail] leaves Main; with zero or one it falls back to goHomePage, so [Detail] closes Detail
     * and opens Main.
     */
    private void goLastPage() {
        List<Activity> activityList = ActivityUtils.getActivityList();
        if (activityList != null && activityList.size() >= 2) {
            Activity topActivity = ActivityUtils.getTopActivity();
            topActivity.finish();
            return;
        }

        goHomePage();

    }

}
