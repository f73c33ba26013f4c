/*
 * Wraps the AI shopping-assistant endpoints for the rest of the app. One APIService, built through
 * RetrofitManager when the class loads, points at a base URL derived from the app's current
 * environment and carries header and Firebase performance interceptors. Each public method builds
 * the request from a JSON input object or a multipart body, enqueues it asynchronously, and routes
 * the result through a ChatCallBackListener to the caller's ResponseListener. Image uploads first
 * pass through Luban compression and a size check before the multipart upload, while audio uploads
 * go straight out.
 */
package com.pelsavia.app.api;

import android.content.Context;

import com.pelsavia.app.api.input.BottomTopicDataInput;
import com.pelsavia.app.api.input.ChatGreetingInput;
import com.pelsavia.app.api.input.CompareProductsInput;
import com.pelsavia.app.api.input.MessageOperationInput;
import com.pelsavia.app.api.input.SuggestMoreInput;
import com.pelsavia.app.api.output.AskShopUploadFileOutput;
import com.pelsavia.app.api.output.AskShopUploadRecordOutput;
import com.pelsavia.app.api.output.BottomTopicDataOutput;
import com.pelsavia.app.api.output.ChatGreetingOutput;
import com.pelsavia.app.api.output.CompareProductOutput;
import com.pelsavia.app.api.output.SuggestMoreOutput;
import com.pelsavia.app.base.util.FileUtils;
import com.pelsavia.app.network.AskShopBaseResponse;
import com.pelsavia.app.network.HError;
import com.pelsavia.app.network.RetrofitManager;
import com.pelsavia.app.network.callback.ChatCallBackListener;
import com.pelsavia.app.network.callback.ResponseListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AskShopAPI {

    /**
     * Formal app server address; when API.getCurrentEnvironment() returns exactly this string, the
     * AI calls go to ASK_SHOP_FORMAL_URL instead.
     */
    private static final String APP_FORMAL_URL = "https://interface.shop.example/";                   //app 正式App 环境
    private static final String ASK_SHOP_FORMAL_URL = "https://rec-ai.shop.example/rec-prompt/";  //AI 虚拟商球的环境
    private static final String ASK_SHOP_GRAY_URL = "https://rec-ai-gray.shop.example/rec-prompt/";

    /**
     * Built once during class initialisation, so the base URL and timeouts stay fixed for the life
     * of the process, and every call in this class shares this instance.
     */
    public static APIService apiService = getApiServiceInstance();

    /**
     * Both interceptors are attached to the same builder, so every request made through apiService
     * passes through them.
     */
    private static APIService getApiServiceInstance() {
        RetrofitManager.Builder builder = new RetrofitManager.Builder()
                .baseUrl(getCurrentEnvironment())
                .connectTimeout(30)
                .readTimeout(60)
                .writeTimeout(60)
                .addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new FirebasePerformanceInterceptor());
        return (APIService) builder.build().getApiServiceInstance(APIService.class);
    }

    /**
     * Each request method enqueues asynchronously and returns at once; results reach the listener
     * through ChatCallBackListener, whose third argument is fixed here as false, while
     * getSuggestMoreData and getCompareProductData let the caller choose it.
     */
    public static void getBottomTopicData(Context context, BottomTopicDataInput input, ResponseListener<BottomTopicDataOutput> listener) {
        apiService.getBottomTopicData(input).enqueue(new ChatCallBackListener<>(context, listener, false));
    }

    public static void getChatGreeting(Context context,ChatGreetingInput input, ResponseListener<ChatGreetingOutput> listener){
        apiService.getChatGreeting(input).enqueue(new ChatCallBackListener<>(context,listener,true));
    }

    public static void getSuggestMoreData(Context context,SuggestMoreInput input, ResponseListener<SuggestMoreOutput> listener, boolean loading) {
        apiService.getSuggestMoreData(input).enqueue(new ChatCallBackListener<>(context,listener,loading));

    }

    public static void getCompareProductData(Context context, CompareProductsInput input, ResponseListener<CompareProductOutput> listener, boolean loading) {
        apiService.getCompareProductData(input).enqueue(new ChatCallBackListener<>(context, listener, loading));
    }

    public static void getMessageOperation(Context context, MessageOperationInput input, ResponseListener<AskShopBaseResponse>response) {
        apiService.getMessageOperation(input).enqueue(new ChatCallBackListener<>(context, response, false));
    }

    /**
     * Compresses the image with Luban before uploading; ignoreBy(300) leaves files under about 300
     * KB uncompressed. The outcome arrives only through the listener callbacks, never as a return
     * value.
     */
    public static void uploadFile(Context context, File originFile, String deviceCode, ResponseListener<AskShopUploadFileOutput> responseListener) {
        try {
            Luban.with(context)
                    .load(originFile)
                    .ignoreBy(300)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // A null result, or one that FileUtils.isMoreThan10MB flags, is not
                            // uploaded; instead the listener gets an HError with code "004" and an
                            // empty message.
                            if (file != null && !FileUtils.isMoreThan10MB(file)) {
                                uploadFileImage(context, file, deviceCode, responseListener);
                            } else {
                                responseListener.onError(new HError("004", ""));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, the original file is uploaded as it is,
                            // without the size check that the success path applies.
                            uploadFileImage(context, originFile, deviceCode, responseListener);
                        }
                    })
                    .launch();
        } catch (Exception e) {
            // Only a failure while setting up or launching Luban lands here; it is printed and the
            // listener receives no callback.
            e.printStackTrace();
        }
    }


    /**
     * Sends the file as multipart part "file" labelled image/jpg whatever its real format, with
     * the device code as a separate text/plain part. Callers can use this directly to skip
     * compression and the size check.
     */
    public static void uploadFileImage(Context context, File file, String deviceCode, ResponseListener<AskShopUploadFileOutput> listener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody rb_deviceCode = RequestBody.create(MediaType.parse("text/plain"), deviceCode);
        apiService.uploadAskShopFile(rb_deviceCode, part).enqueue(new ChatCallBackListener<>(context, listener, true));
    }

    /**
     * Audio counterpart of uploadFileImage: the file goes as audio/wav under part "file",
     * alongside text/plain device code and sign parts, with no compression or size check.
     */
    public static void uploadFileRecord(Context context, File file, String deviceCode, String sign, ResponseListener<AskShopUploadRecordOutput>listener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/wav"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody rb_deviceCode = RequestBody.create(MediaType.parse("text/plain"), deviceCode);
        RequestBody rb_sign = RequestBody.create(MediaType.parse("text/plain"), sign);
        apiService.uploadAskShopRecord(rb_deviceCode, rb_sign, part).enqueue(new ChatCallBackListener<>(context, listener, false));

    }

    /**
     * Uses the same multipart layout as uploadFileRecord but posts to the hot-word search audio
     * endpoint.
     */
    public static void uploadHotWorkSearchFileRecord(Context context, File file, String deviceCode, String sign, ResponseListener<AskShopUploadRecordOutput> listener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/wav"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody rb_deviceCode = RequestBody.create(MediaType.parse("text/plain"), deviceCode);
        RequestBody rb_sign = RequestBody.create(MediaType.parse("text/plain"), sign);
        apiService.uploadHotWorkSearchAudioRecord(rb_deviceCode, rb_sign, part).enqueue(new ChatCallBackListener<>(context, listener, false));
    }

    /**
     * Follows the app's environment (API.getCurrentEnvironment()): the formal app server goes with the
     * formal AI server, the test and gray servers with the gray one, and any other server address
     * serves the AI paths itself under "rec-prompt/". apiService reads this only once, at class load,
     * so a changed environment takes effect only in a new process.
     */
    public static String getCurrentEnvironment() {
        String environment = API.getCurrentEnvironment();
        if (APP_FORMAL_URL.equals(environment)) {
            return ASK_SHOP_FORMAL_URL;
        }
        if (API.TEST_URL.equals(environment) || API.GRAY_URL.equals(environment)) {
            return ASK_SHOP_GRAY_URL;
        }
        // The server address is joined directly to "rec-prompt/", so it must end in a slash for
        // the path to come out right.
        return environment + "rec-prompt/";
    }
}
